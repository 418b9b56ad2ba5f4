package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder; all fields are null until an adapter assigns them.
 */
class SubItemViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView settings;
}
