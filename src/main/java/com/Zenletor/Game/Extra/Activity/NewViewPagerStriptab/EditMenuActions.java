/*
 * Turns an edit-menu pick into a library call. runEditItem expands the picked item into its songs
 * through songsOf for Play and Add to Now Playing, and treats it as a Song for Delete and Set as
 * Ringtone. runPlaylistItem expands the item the same way, then either adds the songs to the
 * chosen playlist or opens a name dialog whose OK button, a NewPlaylistClickListener, creates one.
 * Both reach the library through player.songResolver.library and the activity's content resolver.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.media.MusicLibrary;
import com.Zenletor.Game.Extra.model.Song;

import java.util.List;

/**
 * The edit menu's actions on the selected item: a song, or the songs of an album, artist, folder,
 * genre or playlist. The library tabs, SongsSubList and NewListActivity's pages call these from
 * onContextItemSelected; each action goes through the MusicLibrary helper of the same name.
 */
public class EditMenuActions {
    // Ids of the edit menu (group 0). "Add to Playlist..." (2) opens each screen's own chooser.
    public static final int PLAY = 0;
    public static final int ADD_TO_NOW_PLAYING = 1;
    public static final int DELETE = 3;
    public static final int SET_AS_RINGTONE = 4;
    // Id of "+New playlist..." in the "Choose playlist:" menu (group 1); the others are playlist ids.
    public static final int NEW_PLAYLIST = -1;

    /**
     * Runs Play, Add to Now Playing, Delete or Set as Ringtone on item; the last two are offered
     * for songs only. Returns true when the song was deleted, so the caller drops it from its list.
     */
    public static boolean runEditItem(Activity activity, Player player, Object item, int itemId) {
        MusicLibrary library = player.songResolver.library;
        switch (itemId) {
            case PLAY:
                // One songsOf call serves every kind of item, the item being passed as a plain
                // Object.
                library.play(player, library.songsOf(activity.getContentResolver(), item));
                break;
            case ADD_TO_NOW_PLAYING:
                library.addToPlayQueue(library.songsOf(activity.getContentResolver(), item));
                break;
            case DELETE:
                // item must be a Song here, since it is cast without a check; the boolean from
                // deleteSong is returned as is.
                return library.deleteSong(activity.getContentResolver(), (Song) item);
            case SET_AS_RINGTONE:
                library.setRingtone(activity, (Song) item);
                break;
            default:
                break;
        }
        // Ids without a case, such as 2, end here with false, since nothing was deleted.
        return false;
    }

    /**
     * Runs a pick in the "Choose playlist:" menu: "+New playlist..." asks a name in a small dialog
     * and creates the playlist with item's songs, any other id adds them to that playlist. onChange
     * (null when the screen shows no playlists) runs once a playlist was created or changed.
     */
    public static void runPlaylistItem(Activity activity, Player player, Object item, int itemId, Runnable onChange) {
        // The songs are gathered before the dialog opens, so the list the listener receives is
        // fixed at the moment of the pick.
        List<Song> songs = player.songResolver.library.songsOf(activity.getContentResolver(), item);
        if (itemId == NEW_PLAYLIST) {
            EditText nameEdit = new EditText(activity);
            nameEdit.setSingleLine(true);
            new AlertDialog.Builder(activity)
                    .setTitle("New playlist")
                    .setView(nameEdit)
                    .setPositiveButton("OK", new NewPlaylistClickListener(activity, player, nameEdit, songs, onChange))
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            // Here itemId is the playlist id itself, since every entry other than NEW_PLAYLIST
            // carries one.
            player.songResolver.library.addToPlaylist(activity.getContentResolver(), itemId, songs);
            if (onChange != null) {
                onChange.run();
            }
        }
    }
}
