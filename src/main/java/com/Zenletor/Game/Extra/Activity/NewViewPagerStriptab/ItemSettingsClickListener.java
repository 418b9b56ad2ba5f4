/*
 * Click handler for one row's settings view; it hands the genre bound to that row to the adapter's
 * listener.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Game.Extra.model.Genre;

class ItemSettingsClickListener implements View.OnClickListener {
    final GenreListAdapter owner;
    final Genre item;

    ItemSettingsClickListener(GenreListAdapter owner, Genre item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener field is read at click time, so a listener set after binding
        // still gets the tap; with none set the click is ignored.
        if (owner.listener != null) {
            owner.listener.onItemSettingsClick(item);
        }
    }
}
