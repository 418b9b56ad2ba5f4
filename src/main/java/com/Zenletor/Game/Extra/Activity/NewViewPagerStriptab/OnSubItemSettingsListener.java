/*
 * Callback that SubItemSettingsClickListener calls with the album whose settings view was clicked.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Album;

public interface OnSubItemSettingsListener {
    void onSubItemSettingsClick(Album item);
}
