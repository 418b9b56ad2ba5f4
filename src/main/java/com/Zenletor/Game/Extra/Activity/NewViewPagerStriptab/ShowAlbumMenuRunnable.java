package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

/**
 * Opens the grid context menu in mode 1. Leaves selectedAlbum as it was.
 */
class ShowAlbumMenuRunnable implements Runnable {
	final AlbumsListFragment fragment;
	ShowAlbumMenuRunnable(AlbumsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Must be set before showContextMenu is called.
		this.fragment.menuMode = 1;
		this.fragment.gridView.showContextMenu();
	}
}
