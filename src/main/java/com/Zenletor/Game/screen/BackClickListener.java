/*
 * Handles taps on the previous-track button by asking the bound playback controller for the
 * previous song.
 */
package com.Zenletor.Game.screen;

import android.view.View;

/**
 * Plays the previous song; RefreshTask's ticker then shows it. Before the service is bound a tap
 * does nothing.
 */
class BackClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    BackClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // service is filled in once binding completes, through setService.
        if (screen.service != null) {
            screen.service.playPrevious();
        }
    }
}
