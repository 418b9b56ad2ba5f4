/*
 * Click handler for one song row's settings view; it forwards the song bound to that row to
 * SongsAdapter's settings listener.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Game.Extra.model.Song;

class SongSettingsClickListener implements View.OnClickListener {
    final SongsAdapter owner;
    final Song song;

    SongSettingsClickListener(SongsAdapter owner, Song song) {
        this.owner = owner;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time; if setSettingsListener was never called, the click
        // does nothing.
        if (owner.settingsListener != null) {
            owner.settingsListener.onSongSettingsClick(song);
        }
    }
}
