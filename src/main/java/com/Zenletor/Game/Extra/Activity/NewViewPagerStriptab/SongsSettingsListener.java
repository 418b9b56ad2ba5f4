/*
 * Takes a song settings tap and posts the edit-menu step to the player's main handler with zero
 * delay.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Song;

class SongsSettingsListener implements OnSongSettingsListener {
    final SongsListFragment fragment;

    SongsSettingsListener(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongSettingsClick(Song item) {
        // The song object is captured now, so the step does not depend on list positions.
        fragment.player.mainHandler.postDelayed(new SongsSettingsRunnable(this, item), 0);
    }
}
