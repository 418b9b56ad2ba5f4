package com.Zenletor.Game.screen;

import android.view.View;

class PlayStoreLinkClick implements View.OnClickListener {
	final PlayerScreen screen;
	PlayStoreLinkClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {
		// Shares the store link as text through the screen's shareMessage.
		screen.shareMessage("https://play.google.com/store/apps/details?id=com.example.musicplayer");

	}

}
