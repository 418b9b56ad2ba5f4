/*
 * Switches the artist fragment to playlist menu mode, then opens the list view's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;

class ShowArtistMenuRunnable implements Runnable {
	final ArtistsListFragment fragment;
	ShowArtistMenuRunnable(ArtistsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.menuMode = MenuMode.PLAYLIST_MENU;
		this.fragment.listView.showContextMenu();
	}
}
