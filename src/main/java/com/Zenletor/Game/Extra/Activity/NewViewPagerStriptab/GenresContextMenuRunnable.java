/*
 * Puts the fragment into playlist-menu mode and then opens the context menu of its list view.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;

class GenresContextMenuRunnable implements Runnable {
    final GenresListFragment fragment;

    GenresContextMenuRunnable(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The mode is written before showContextMenu, so the mode is already in place when the
        // menu opens.
        fragment.menuMode = MenuMode.PLAYLIST_MENU;
        fragment.listView.showContextMenu();
    }
}
