/*
 * Holds the icon, title, subtitle and settings views of one playlist row, as filled by
 * PlaylistsAdapter.getView.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class PlaylistViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView settings;
}
