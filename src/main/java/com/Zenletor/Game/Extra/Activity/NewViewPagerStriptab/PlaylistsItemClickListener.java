/*
 * Opens the playlist at the tapped position by passing it from the stored list to the fragment's
 * openPlaylist.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Playlist;

import java.util.List;

class PlaylistsItemClickListener implements AdapterView.OnItemClickListener {
    final PlaylistsListFragment owner;
    final List items;

    PlaylistsItemClickListener(PlaylistsListFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list is read when the tap happens, not when the listener is built; an index past its
        // end throws.
        owner.openPlaylist((Playlist) items.get(position));
    }
}
