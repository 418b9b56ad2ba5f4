/*
 * Click handler for one playlist row's settings view; it forwards the playlist bound to that row
 * to the adapter's settings listener.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Game.Extra.model.Playlist;

class PlaylistSettingsClickListener implements View.OnClickListener {
    final PlaylistsAdapter owner;
    final Playlist playlist;

    PlaylistSettingsClickListener(PlaylistsAdapter owner, Playlist playlist) {
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time; if no listener has been set through
        // setSettingsListener, the click does nothing.
        if (owner.settingsListener != null) {
            owner.settingsListener.onPlaylistSettingsClick(playlist);
        }
    }
}
