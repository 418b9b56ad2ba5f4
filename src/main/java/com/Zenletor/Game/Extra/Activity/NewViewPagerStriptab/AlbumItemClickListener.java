/*
 * Starts playback of the tapped album by handing the fragment's playAlbum the list entry at the
 * row position.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Album;

import java.util.List;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	final AlbumsListFragment fragment;
	final List albums;

	AlbumItemClickListener(AlbumsListFragment fragment, List albums) {
		this.fragment = fragment;
		this.albums = albums;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
		// The list must hold Album objects in row order, or this cast throws ClassCastException.
		this.fragment.playAlbum((Album) this.albums.get(i));
	}

}
