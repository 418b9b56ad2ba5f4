/*
 * Caches a folder row's four child views so getView avoids repeated findViewById lookups.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder
{
    public ImageView artView;
    public TextView titleView; 
    public TextView subtitleView;
    public ImageView settingsView;
}
