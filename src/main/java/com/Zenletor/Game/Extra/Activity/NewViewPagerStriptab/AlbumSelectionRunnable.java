/*
 * Marks the given album as selected, sets the fragment's menu mode to edit and opens the grid
 * view's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Album;

class AlbumSelectionRunnable implements Runnable {
	final AlbumSelectionHandler handler;
	final Album album;

	AlbumSelectionRunnable(AlbumSelectionHandler handler, Album album) {
		this.handler = handler;
		this.album = album;
	}

	@Override
	public void run() {
		// The album was captured when the tap happened, unlike the long-press path, which looks it
		// up by index.
		handler.fragment.selectedAlbum = album;
		handler.fragment.menuMode = MenuMode.EDIT_MENU;
		handler.fragment.gridView.showContextMenu();
	}
}
