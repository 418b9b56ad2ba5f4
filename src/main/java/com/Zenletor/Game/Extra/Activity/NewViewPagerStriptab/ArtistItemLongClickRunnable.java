/*
 * Finishes a long press on an artist row: stores the artist at the saved position as selected,
 * switches to the edit menu and opens the list's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Artist;

class ArtistItemLongClickRunnable implements Runnable {
	final ArtistItemLongClickListener listener;
	final int position;

	ArtistItemLongClickRunnable(ArtistItemLongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void run() {
		// The artist is looked up when this runs, so the list's contents at that moment decide
		// which artist is used.
		this.listener.fragment.selectedArtist = (Artist)this.listener.artists.get(this.position);
		this.listener.fragment.menuMode = MenuMode.EDIT_MENU;
		this.listener.fragment.listView.showContextMenu();
	}
}
