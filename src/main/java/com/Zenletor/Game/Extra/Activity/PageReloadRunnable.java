/*
 * A Runnable around PageFragment.reload, so code that takes only a Runnable can make a page
 * rebuild itself.
 */
package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;

/**
 * Rebuilds a page after a playlist was created or got songs, so the playlists page shows it.
 */
class PageReloadRunnable implements Runnable {
    final PageFragment fragment;

    PageReloadRunnable(PageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reload();
    }
}
