/*
 * Holds the image, title, subtitle and settings views of one sub-item, kept together for reuse.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class SubItemViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView settingsView;
}
