/*
 * Toggles playback on each click and then sets the play/pause image to match the new state.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

class PlayPauseClickListener implements View.OnClickListener {
        final PlaybackController controller;
        final PlayButtonStateListener controls;

        PlayPauseClickListener(PlayButtonStateListener stateListener, PlaybackController playbackController) {
            controls = stateListener;
            controller = playbackController;
        }

        @Override
        public void onClick(View v) {
            controller.togglePlayback();
            // The state is read after togglePlayback, so the icon shows the action now available:
            // pause while playing and play while stopped.
            if(controller.isPlaying())
    			controls.imageView.setImageResource(R.drawable.new_button_pause);
    		else
    			controls.imageView.setImageResource(R.drawable.new_button_play);
        }
    }
