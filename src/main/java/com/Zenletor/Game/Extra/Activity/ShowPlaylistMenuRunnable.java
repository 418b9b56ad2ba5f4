/*
 * Switches the page to playlist-chooser mode and reopens its list's context menu.
 */
package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;

class ShowPlaylistMenuRunnable implements Runnable {
    final PageFragment fragment;

    ShowPlaylistMenuRunnable(PageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The mode is set first because the menu is built from it.
        this.fragment.menuMode = MenuMode.PLAYLIST_MENU;
        this.fragment.listView.showContextMenu();
    }
}
