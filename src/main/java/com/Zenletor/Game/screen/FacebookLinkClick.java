/*
 * On click, asks the screen's visualizer to open a fixed social page address through its openUrl
 * method.
 */
package com.Zenletor.Game.screen;

import android.view.View;

class FacebookLinkClick implements View.OnClickListener {
	final PlayerScreen screen;
	FacebookLinkClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {
	
		screen.visualizer.openUrl("https://www.facebook.com/ExampleMusicPage");
	
	}

}
