/*
 * Click listener whose onClick does nothing; it only holds a PlayerScreen reference.
 */
package com.Zenletor.Game.screen;

import android.view.View;

class EmptyClick implements View.OnClickListener {
	final PlayerScreen screen;
	EmptyClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {

	}
}
