/*
 * Steps the play mode on each click, using the screen's buttonIcon drawable id as the record of
 * the current mode. Each branch sets both the shuffle and repeat flags, the stored icon and the
 * shown image. Both flags are then written to the preferences.
 */
package com.Zenletor.Game.screen;

import android.view.View;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;

class RepeatToggleClick implements
		View.OnClickListener {
	final PlayerScreen screen;
	RepeatToggleClick(PlayerScreen screen){
		this.screen=screen;
	}
	
	@Override
	public void onClick(View v) {
		// Cycles normal -> shuffle -> repeat -> normal.
		if(screen.buttonIcon==R.drawable.new_button_normal){
			// If buttonIcon matches none of the three ids, no branch runs and only the current
			// flags are saved again.
			screen.player.songResolver.playMode.repeat = false;
			screen.player.songResolver.playMode.shuffle = true;
			screen.buttonIcon=R.drawable.new_button_shuttle;
			screen.playControl.setImageResource(R.drawable.new_button_shuttle);
		}else if(screen.buttonIcon==R.drawable.new_button_shuttle){
			screen.player.songResolver.playMode.repeat = true;
			screen.player.songResolver.playMode.shuffle = false;
			screen.buttonIcon=R.drawable.new_button_repeat;
			screen.playControl.setImageResource(R.drawable.new_button_repeat);		
		}else if(screen.buttonIcon==R.drawable.new_button_repeat){
			screen.player.songResolver.playMode.repeat = false;
			screen.player.songResolver.playMode.shuffle = false;
			screen.buttonIcon=R.drawable.new_button_normal;
			screen.playControl.setImageResource(R.drawable.new_button_normal);
		}
		// Saved at once, since every show reloads the mode from the preferences.
		screen.player.preferences.put(PreferenceKeys.SHUFFLE, screen.player.songResolver.playMode.shuffle);
		screen.player.preferences.put(PreferenceKeys.REPEAT, screen.player.songResolver.playMode.repeat);
	}
}
