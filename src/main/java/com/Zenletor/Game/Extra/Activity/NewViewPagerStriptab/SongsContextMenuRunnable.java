/*
 * Puts the songs fragment into playlist-menu mode and then opens the context menu of its list
 * view.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;

class SongsContextMenuRunnable implements Runnable {
    final SongsListFragment fragment;

    SongsContextMenuRunnable(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The mode is written before showContextMenu, so it is already in place when the menu
        // opens.
        fragment.menuMode = MenuMode.PLAYLIST_MENU;
        fragment.listView.showContextMenu();
    }
}
