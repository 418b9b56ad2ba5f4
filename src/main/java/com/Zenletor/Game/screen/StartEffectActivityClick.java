/*
 * On click, opens BasicAudioEffectActivity with startActivity; unlike the other launches here, it
 * gives no request code and expects no result.
 */
package com.Zenletor.Game.screen;

import android.content.Intent;
import android.view.View;

import peltalio.Audio.Effects.BasicAudioEffectActivity;

class StartEffectActivityClick implements View.OnClickListener {
	final PlayerScreen screen;
	StartEffectActivityClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {

		screen.activity.startActivity(new Intent(screen.activity, BasicAudioEffectActivity.class));

	}
}
