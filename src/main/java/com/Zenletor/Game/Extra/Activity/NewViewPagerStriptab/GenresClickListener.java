package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Genre;

import java.util.List;

class GenresClickListener implements AdapterView.OnItemClickListener {
    final GenresListFragment owner;
    final List items;

    GenresClickListener(GenresListFragment owner, List items) {
        // The list passed in is read at tap time, not copied, so the rows the list shows must stay
        // in step with it.
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes that list directly; an element that is not a Genre throws
        // ClassCastException.
        owner.openGenre((Genre) items.get(position));
    }
}
