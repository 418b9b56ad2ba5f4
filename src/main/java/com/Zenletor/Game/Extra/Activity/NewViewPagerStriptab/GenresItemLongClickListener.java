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
        // False leaves the long press unconsumed, so the list view may run its own long-press
        // handling.
        return false;
    }
}
