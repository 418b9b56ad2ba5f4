/*
 * Toggles playback from the play button, then redraws the button's icon from the resulting state.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

class PlayButtonClickListener implements View.OnClickListener {
    final PlaybackController controller;
    final PlayButtonStateListener listener;

    PlayButtonClickListener(PlayButtonStateListener stateListener, PlaybackController playbackController) {
        this.listener = stateListener;
        this.controller = playbackController;
    }

    @Override
    public void onClick(View view) {
        this.controller.togglePlayback();
        // The state is read after toggling, so the icon shows pause while playing and play while
        // stopped.
        if (this.controller.isPlaying()) {
            this.listener.imageView.setImageResource(R.drawable.new_button_pause);
        } else {
            this.listener.imageView.setImageResource(R.drawable.new_button_play);
        }
    }
}
