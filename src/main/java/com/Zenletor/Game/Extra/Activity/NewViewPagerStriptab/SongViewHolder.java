/*
 * Holds the icon, title, duration, subtitle and settings views of one song row, as filled by
 * SongsAdapter.getView.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class SongViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView duration;
    public TextView subtitle;
    public ImageView settings;
}
