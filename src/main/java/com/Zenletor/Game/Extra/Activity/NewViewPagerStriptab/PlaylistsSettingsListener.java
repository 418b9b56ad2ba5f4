/*
 * Takes a playlist settings tap and posts the edit-menu step to the player's main handler with
 * zero delay rather than running it at once.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Playlist;

class PlaylistsSettingsListener implements OnPlaylistSettingsListener {
    final PlaylistsListFragment fragment;

    PlaylistsSettingsListener(PlaylistsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaylistSettingsClick(Playlist item) {
        // The playlist object is captured now, so the step does not depend on list positions.
        fragment.player.mainHandler.postDelayed(new PlaylistsSettingsRunnable(this, item), 0);
    }
}
