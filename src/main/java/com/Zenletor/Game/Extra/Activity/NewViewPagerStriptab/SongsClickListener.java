/*
 * Plays the tapped song by taking it from the stored list at the tapped position and passing it to
 * the fragment's playSong.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Song;

import java.util.List;

class SongsClickListener implements AdapterView.OnItemClickListener {
    final SongsListFragment owner;
    final List items;

    SongsClickListener(SongsListFragment fragment, List items) {
        this.owner = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list is read at tap time, so the position must still be valid in it; a non-Song
        // element throws ClassCastException.
        owner.playSong((Song) items.get(position));
    }
}
