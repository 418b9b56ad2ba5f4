/*
 * Callback the adapter invokes with the artist whose settings icon was tapped.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Artist;

public interface ItemActionListener {
	void onItemAction(Artist artist);
}
