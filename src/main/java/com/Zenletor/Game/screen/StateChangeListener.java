/*
 * Refreshes the title, artist and play/pause icon after each visualization switch. runOnUiThread
 * runs the refresh at once when already on the UI thread, and posts it there otherwise, so the
 * views are only ever touched on that thread.
 */
package com.Zenletor.Game.screen;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.ads.AdCallback;

/**
 * Added to the visualizer's listeners by loadState. When a visualization switch is done, it shows
 * the current song's title and artist and the play/pause state again, on the UI thread. Before the
 * service is bound there is nothing to show.
 */
class StateChangeListener extends AdCallback implements Runnable {
    final PlayerScreen screen;

    StateChangeListener(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        screen.game.runOnUiThread(this);
    }

    @Override
    public void run() {
        // Both checks are needed, because a bound service can still have no current song.
        if (screen.service != null && screen.service.getCurrentSong() != null) {
            screen.titleText.setText(screen.service.getCurrentSong().title);
            screen.artistText.setText(screen.service.getCurrentSong().artist);
            if (screen.service.isPlaying()) {
                screen.toggleButton.setImageResource(R.drawable.new_button_pause);
            } else {
                screen.toggleButton.setImageResource(R.drawable.new_button_play);
            }
        }
    }
}
