/*
 * Receives an artist action from the adapter and posts an ArtistActionRunnable with zero delay to
 * open the edit menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Artist;

class ArtistActionHandler implements ItemActionListener {
	final ArtistsListFragment fragment;

	ArtistActionHandler(ArtistsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemAction(Artist artist) {
		fragment.player.mainHandler.postDelayed(new ArtistActionRunnable(this, artist), 0L);
	}
}
