/*
 * Puts the SongsSubList activity into playlist-menu mode and then opens the context menu of its
 * list view.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;

class SubListContextMenuRunnable implements Runnable {
    final SongsSubList activity;

    SubListContextMenuRunnable(SongsSubList activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The mode is written before showContextMenu, so it is already in place when the menu
        // opens.
        activity.menuMode = MenuMode.PLAYLIST_MENU;
        activity.listView.showContextMenu();
    }
}
