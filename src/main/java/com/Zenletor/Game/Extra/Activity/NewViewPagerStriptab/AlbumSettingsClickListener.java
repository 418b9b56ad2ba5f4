/*
 * Handles a tap on a row's settings icon by passing that row's artist to the adapter's item
 * listener.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Game.Extra.model.Artist;

class AlbumSettingsClickListener implements View.OnClickListener {
	final AlbumsAdapter adapter;
	final Artist artist;

	AlbumSettingsClickListener(AlbumsAdapter adapter, Artist artist) {
		this.adapter = adapter;
		this.artist = artist;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at tap time, so one set after the rows are bound still works. With
		// none set, the tap does nothing.
		if (adapter.itemListener != null) {
			adapter.itemListener.onItemAction(artist);
		}
	}
}
