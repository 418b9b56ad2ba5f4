package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

/**
 * Opens the list context menu in mode 1. Leaves selectedArtist as it was.
 */
class ShowArtistMenuRunnable implements Runnable {
	final ArtistsListFragment fragment;
	ShowArtistMenuRunnable(ArtistsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Must be set before showContextMenu is called.
		this.fragment.menuMode = 1;
		this.fragment.listView.showContextMenu();
	}
}
