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
        // Consumed, so the list does not open a second menu that closes this one.
        return true;
    }
}
