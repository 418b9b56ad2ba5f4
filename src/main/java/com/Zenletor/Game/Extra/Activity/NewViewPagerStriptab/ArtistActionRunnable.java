/*
 * Marks the given artist as selected on the fragment, sets the menu mode to edit and shows the
 * list view's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Artist;

class ArtistActionRunnable implements Runnable {
	final ArtistActionHandler handler;
	final Artist artist;

	ArtistActionRunnable(ArtistActionHandler handler, Artist artist) {
		this.handler = handler;
		this.artist = artist;
	}

	@Override
	public void run() {
		// The long-press path also writes selectedArtist and menuMode.
		this.handler.fragment.selectedArtist = artist;
		this.handler.fragment.menuMode = MenuMode.EDIT_MENU;
		this.handler.fragment.listView.showContextMenu();
	}
}
