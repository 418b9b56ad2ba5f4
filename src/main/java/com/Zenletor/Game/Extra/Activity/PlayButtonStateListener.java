/*
 * A command run with the playback controller. It sets the play button's icon to match the current
 * state and binds the button's clicks to that same controller.
 */
package com.Zenletor.Game.Extra.Activity;

import android.widget.ImageView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

class PlayButtonStateListener implements com.Zenletor.Game.Extra.PlayerService.PlayerCommand {
    final NewListActivity activity;
    final ImageView imageView;

    PlayButtonStateListener(NewListActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        if (playbackController.isPlaying()) {
            this.imageView.setImageResource(R.drawable.new_button_pause);
        } else {
            this.imageView.setImageResource(R.drawable.new_button_play);
        }
        // A new click listener is installed each time apply runs, replacing any earlier one on the
        // image view.
        this.imageView.setOnClickListener(new PlayButtonClickListener(this, playbackController));
    }
}
