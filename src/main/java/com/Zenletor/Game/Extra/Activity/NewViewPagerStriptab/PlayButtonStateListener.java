/*
 * Keeps a play/pause image in step with the controller: it shows the pause icon while playing,
 * otherwise the play icon, and binds a click listener that carries that controller.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.widget.ImageView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlayerCommand;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

class PlayButtonStateListener implements PlayerCommand {
	final DemoActivity activity;
	final ImageView imageView;

	PlayButtonStateListener(DemoActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void apply(PlaybackController controller) {
		if(controller.isPlaying()) this.imageView.setImageResource(R.drawable.new_button_pause);
		else this.imageView.setImageResource(R.drawable.new_button_play);

		// setOnClickListener replaces any earlier listener, so each call rebinds the button to the
		// controller it was given.
		this.imageView.setOnClickListener(new PlayPauseClickListener(this, controller));
	}
}
