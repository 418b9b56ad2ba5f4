/*
 * Holds the icon, title, subtitle and settings views of one genre row, so a row's views are kept
 * together.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class GenreViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView settings;
}
