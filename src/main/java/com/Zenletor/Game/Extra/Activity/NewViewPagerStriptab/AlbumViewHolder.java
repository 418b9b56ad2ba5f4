/*
 * Holds one row's views; AlbumsAdapter stores it as the row tag for reuse.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
	public ImageView image;
	public TextView text;
	public TextView subText;
	public ImageView settingsButton;
}
