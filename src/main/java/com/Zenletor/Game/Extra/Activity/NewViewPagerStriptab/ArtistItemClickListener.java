/*
 * Starts playback of the tapped artist by calling the fragment's playArtist with the list entry at
 * the row position.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Artist;

import java.util.List;

class ArtistItemClickListener implements AdapterView.OnItemClickListener {
	final ArtistsListFragment fragment;
	final List artists;

	ArtistItemClickListener(ArtistsListFragment fragment, List artists) {
		this.fragment = fragment;
		this.artists = artists;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
		// Elements must be Artist objects. A position outside the list throws
		// IndexOutOfBoundsException.
		this.fragment.playArtist((Artist) this.artists.get(i));
	}
}
