package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class GenresItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GenresListFragment owner;
    final List items;

    GenresItemLongClickListener(GenresListFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Posting with zero delay runs the menu after this long-press dispatch has returned, on
        // the handler's thread.
        owner.player.mainHandler.postDelayed(new GenresLongClickRunnable(this, position), 0);
        // Consumed, so the list does not open a second menu that closes this one.
        return true;
    }
}
