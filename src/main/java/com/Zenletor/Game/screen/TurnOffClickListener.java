/*
 * Pauses playback if it is running, then closes the app, when tapped.
 */
package com.Zenletor.Game.screen;

import android.view.View;

/**
 * Turns the player off: stops the music if it is playing, then exits the app.
 */
class TurnOffClickListener implements View.OnClickListener {
    final PlayerScreen screen;

    TurnOffClickListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // togglePlayback would start a paused song, so it is called only while a song is playing.
        if (screen.service != null && screen.service.isPlaying()) {
            screen.service.togglePlayback();
        }
        screen.exitApp();
    }
}
