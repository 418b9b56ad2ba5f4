/*
 * Switches the album fragment to playlist menu mode, then opens the grid view's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;

class ShowAlbumMenuRunnable implements Runnable {
	final AlbumsListFragment fragment;
	ShowAlbumMenuRunnable(AlbumsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.menuMode = MenuMode.PLAYLIST_MENU;
		this.fragment.gridView.showContextMenu();
	}
}
