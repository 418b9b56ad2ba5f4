/*
 * Completes the new-playlist dialog. The fields hold what runPlaylistItem had when the dialog
 * opened, and onClick reads the name as typed at that moment, creates the playlist through the
 * library and runs the refresh callback only when creation succeeded.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.model.Song;

import java.util.List;

/**
 * OK of the new-playlist dialog: creates a playlist under the typed name holding the songs.
 */
class NewPlaylistClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final Player player;
    final EditText nameEdit;
    final List<Song> songs;
    /**
     * May be null; onClick checks it before running it.
     */
    final Runnable onChange;

    NewPlaylistClickListener(Activity activity, Player player, EditText nameEdit, List<Song> songs, Runnable onChange) {
        this.activity = activity;
        this.player = player;
        this.nameEdit = nameEdit;
        this.songs = songs;
        this.onChange = onChange;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty name creates nothing, and createPlaylist then returns null.
        if (player.songResolver.library.createPlaylist(activity.getContentResolver(), nameEdit.getText().toString(), songs) != null
                && onChange != null) {
            // Runs after createPlaylist has returned, so a rebuild triggered here already sees the
            // new playlist.
            onChange.run();
        }
    }
}
