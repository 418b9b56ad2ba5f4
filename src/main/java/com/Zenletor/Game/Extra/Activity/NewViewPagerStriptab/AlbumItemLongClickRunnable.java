/*
 * Finishes a long press on an album: stores the album at the saved position as selected, switches
 * the fragment to the edit menu and opens the grid's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Album;

class AlbumItemLongClickRunnable implements Runnable {
	final AlbumItemLongClickListener listener;
	final int position;

	AlbumItemLongClickRunnable(AlbumItemLongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void run() {
		// The album is looked up when this runs, not at the press, so it is whatever then sits at
		// that index.
		this.listener.fragment.selectedAlbum = (Album)this.listener.albums.get(this.position);
		this.listener.fragment.menuMode = MenuMode.EDIT_MENU;
		listener.fragment.gridView.showContextMenu();
	}
}
