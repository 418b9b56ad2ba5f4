/*
 * Skips to the next song through the bound playback controller when tapped.
 */
package com.Zenletor.Game.screen;

import android.view.View;

/**
 * Plays the next song; RefreshTask's ticker then shows it. Before the service is bound a tap does
 * nothing.
 */
class NextClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    NextClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // null until RefreshTask's apply passes the controller to setService.
        if (screen.service != null) {
            screen.service.playNext();
        }
    }
}
