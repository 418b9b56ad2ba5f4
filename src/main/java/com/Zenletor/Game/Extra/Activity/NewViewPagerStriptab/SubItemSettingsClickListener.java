/*
 * Click handler for one grid item's settings view; it forwards the album bound to that item to
 * GridItemAdapter's listener.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Game.Extra.model.Album;

class SubItemSettingsClickListener implements View.OnClickListener {
    final GridItemAdapter owner;
    final Album item;

    SubItemSettingsClickListener(GridItemAdapter owner, Album item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time; if none is set, the click does nothing.
        if (owner.listener != null) {
            owner.listener.onSubItemSettingsClick(item);
        }
    }
}
