package com.Zenletor.Game.screen;

import android.view.View;

class PlayStoreLinkClick implements View.OnClickListener {
	final PlayerScreen screen;
	PlayStoreLinkClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {
		// Uses the static PlayerScreen helper, passing the screen in.
		PlayerScreen.openUrl(screen, "https://play.google.com/store/apps/details?id=com.example.musicplayer");

	}

}
