package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * On a long press, queues the album context menu rather than opening it inside the touch callback.
 */
class AlbumItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final AlbumsListFragment fragment;
	final List albums;

	AlbumItemLongClickListener(AlbumsListFragment fragment, List albums) {
		this.fragment = fragment;
		this.albums = albums;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int i, long l) {
		// A zero delay still defers the work until after this callback returns.
		fragment.player.mainHandler.postDelayed(new AlbumItemLongClickRunnable(this, i), 0L);
		// Consumed, so the list does not open a second menu that closes this one.
		return true;
	}

}
