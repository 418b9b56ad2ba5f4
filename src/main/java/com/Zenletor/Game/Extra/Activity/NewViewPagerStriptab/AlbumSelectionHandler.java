/*
 * Turns a settings tap on an album into an edit-menu request, posted to the player's mainHandler
 * with zero delay.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Album;

class AlbumSelectionHandler implements OnSubItemSettingsListener {
	final AlbumsListFragment fragment;

	AlbumSelectionHandler(AlbumsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSubItemSettingsClick(Album album) {
		fragment.player.mainHandler.postDelayed(new AlbumSelectionRunnable(this, album), 0L);
	}
}
