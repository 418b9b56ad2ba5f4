/*
 * Flips playback on the bound controller and updates the toggle icon right away, without waiting
 * for the next tick.
 */
package com.Zenletor.Game.screen;

import android.view.View;

import com.AT.Mp3Player3D.Cartoon.R;

/**
 * Plays or pauses, and shows pause while playing and play while not. Before the service is bound
 * a tap does nothing.
 */
class ToggleClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    ToggleClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.service != null) {
            screen.service.togglePlayback();
            // Checked after the toggle, so the icon shows the new state: a song now playing gets
            // the pause icon.
            if (screen.service.isPlaying()) {
                screen.toggleButton.setImageResource(R.drawable.new_button_pause);
            } else {
                screen.toggleButton.setImageResource(R.drawable.new_button_play);
            }
        }
    }
}
