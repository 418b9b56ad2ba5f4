/*
 * Callback that ItemSettingsClickListener calls with the genre whose settings view was clicked.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Genre;

public interface OnItemSettingsListener {
    void onItemSettingsClick(Genre item);
}
