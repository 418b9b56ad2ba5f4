package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class PlaylistsItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PlaylistsListFragment owner;
    final List items;

    PlaylistsItemLongClickListener(PlaylistsListFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Zero delay defers the menu until this long-press dispatch has returned.
        owner.player.mainHandler.postDelayed(new PlaylistsLongClickRunnable(this, position), 0);
        // Returning false leaves the press unconsumed, so the list view may run its own long-press
        // handling.
        return false;
    }
}
