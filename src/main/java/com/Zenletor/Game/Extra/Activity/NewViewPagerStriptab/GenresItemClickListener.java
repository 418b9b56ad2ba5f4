/*
 * Opens the genre at the tapped position by passing it from the stored list to the fragment's
 * openGenre.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Genre;

import java.util.List;

class GenresItemClickListener implements AdapterView.OnItemClickListener {
    final GenresListFragment owner;
    final List items;

    GenresItemClickListener(GenresListFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list is read at tap time, so the position must still be valid in it; a non-Genre
        // element throws ClassCastException.
        owner.openGenre((Genre) items.get(position));
    }
}
