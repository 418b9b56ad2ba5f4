/*
 * Takes a song settings tap in the sub-list and posts the edit-menu step to the player's main
 * handler with zero delay.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Song;

class SubListSettingsListener implements OnSongSettingsListener {
    final SongsSubList activity;

    SubListSettingsListener(SongsSubList activity) {
        this.activity = activity;
    }

    @Override
    public void onSongSettingsClick(Song item) {
        // The song object is captured now, unlike the sub-list's long-press path, which reads
        // activity.songs later.
        activity.player.mainHandler.postDelayed(new SubListSettingsRunnable(this, item), 0);
    }
}
