package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SongsItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SongsListFragment owner;
    final List items;

    SongsItemLongClickListener(SongsListFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Zero delay defers the menu until this long-press dispatch returns.
        owner.player.mainHandler.postDelayed(new SongsLongClickRunnable(this, position), 0);
        // False leaves the press unconsumed, letting the list view run its own long-press
        // handling.
        return false;
    }
}
