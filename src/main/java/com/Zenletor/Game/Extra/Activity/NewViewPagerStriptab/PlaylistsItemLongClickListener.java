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
        // Consumed, so the list does not open a second menu that closes this one.
        return true;
    }
}
