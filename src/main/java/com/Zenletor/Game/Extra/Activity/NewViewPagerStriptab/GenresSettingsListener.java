/*
 * Takes a genre settings tap and posts the edit-menu step to the player's main handler with zero
 * delay instead of running it at once.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Genre;

class GenresSettingsListener implements OnItemSettingsListener {
    final GenresListFragment fragment;

    GenresSettingsListener(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSettingsClick(Genre item) {
        // The genre object itself is captured now, so the step does not depend on list positions.
        fragment.player.mainHandler.postDelayed(new GenresSettingsRunnable(this, item), 0);
    }
}
