/*
 * Plays the role of item-click handler for the playlist list: it opens the playlist at the tapped
 * position through the fragment's openPlaylist.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Playlist;

import java.util.List;

class PlaylistsClickListener implements AdapterView.OnItemClickListener {
    final PlaylistsListFragment owner;
    final List items;

    PlaylistsClickListener(PlaylistsListFragment fragment, List items) {
        this.owner = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The stored list is read at tap time, so the position must still be valid in it; a
        // non-Playlist element throws ClassCastException.
        owner.openPlaylist((Playlist) items.get(position));
    }
}
