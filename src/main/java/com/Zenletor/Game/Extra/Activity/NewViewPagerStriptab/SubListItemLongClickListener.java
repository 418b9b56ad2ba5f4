package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

class SubListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SongsSubList activity;

    SubListItemLongClickListener(SongsSubList activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Deferred with zero delay; consumed, so the list does not open a second menu that closes
        // this one.
        activity.player.mainHandler.postDelayed(new SubListLongClickRunnable(this, position), 0);
        return true;
    }
}
