package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Song;

/**
 * Reuses OnSongSettingsListener for the sub-list; the tapped Song is captured directly.
 */
class SubListSettingsListener implements OnSongSettingsListener {
    final SongsSubList fragment;

    SubListSettingsListener(SongsSubList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongSettingsClick(Song item) {
        fragment.player.mainHandler.postDelayed(new SubListSettingsRunnable(this, item), 0);
    }
}
