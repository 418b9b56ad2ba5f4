/*
 * Plays the song at the tapped position by passing it from the stored list to the fragment's
 * playSong.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Song;

import java.util.List;

class SongsItemClickListener implements AdapterView.OnItemClickListener {
    final SongsListFragment owner;
    final List items;

    SongsItemClickListener(SongsListFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list is read when the tap happens, not when the listener is built; an index past its
        // end throws.
        owner.playSong((Song) items.get(position));
    }
}
