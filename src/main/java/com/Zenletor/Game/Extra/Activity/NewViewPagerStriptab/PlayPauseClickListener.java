package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

class PlayPauseClickListener implements View.OnClickListener {
        final PlaybackController player;
        final PlayButtonStateListener controls;

        PlayPauseClickListener(PlayButtonStateListener ctrls, PlaybackController p) {
            controls = ctrls;
            player = p;
        }

        /**
         * The icon is chosen from the state after toggling: pause while playing, play otherwise.
         */
        @Override
        public void onClick(View v) {
            player.togglePlayback();
            if(player.isPlaying())
    			controls.imageView.setImageResource(R.drawable.new_button_pause);
    		else
    			controls.imageView.setImageResource(R.drawable.new_button_play);
        }
    }
