/*
 * Ties the screen to the bound playback controller and keeps the screen current. apply is called
 * with the controller: it stores the controller on the screen, attaches this object as the seek
 * bar listener and posts the first tick. Each run then reposts itself on the player's main
 * handler. The ticker is therefore a single chain of delayed posts that ends only when run returns
 * early.
 */
package com.Zenletor.Game.screen;

import android.view.View;
import android.widget.SeekBar;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.PlayerCommand;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.model.Song;

/**
 * Runs once the service is bound. It hands the controller to the screen, lets the seek bar move
 * the song, and starts a one-second ticker on the UI thread that shows the current time, moves
 * the seek bar and counts the header's idle ticks down.
 */
class RefreshTask implements PlayerCommand, SeekBar.OnSeekBarChangeListener, Runnable {
    final PlayerScreen screen;
    /**
     * The last song shown, so a change of song triggers the display refresh once instead of on
     * every tick.
     */
    Song shownSong;

    RefreshTask(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void apply(PlaybackController c) {
        screen.setService(c);
        screen.seekBar.setOnSeekBarChangeListener(this);
        // This single post starts the chain. A second call to apply would start a second chain
        // ticking alongside the first.
        screen.player.mainHandler.postDelayed(this, 1000);
    }

    /**
     * The seek bar counts seconds; the controller seeks in milliseconds. Only the user's moves
     * seek, not the ticker's.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // For example, dragging to 185 seeks to 185000 ms.
            screen.service.seekTo(progress * 1000);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * One tick. A song changed elsewhere (next, previous, the notification, the end of a song) is
     * shown through PlayerServiceListener. The header hides when its idle ticks run out, unless it
     * is pinned. The ticker stops once the activity is finishing.
     */
    @Override
    public void run() {
        if (screen.game.isFinishing()) {
            return;
        }
        Song song = screen.service.getCurrentSong();
        // Songs are compared with equals. A null song is skipped, so shownSong keeps the last real
        // song.
        if (song != null && !song.equals(shownSong)) {
            shownSong = song;
            new PlayerServiceListener(screen).apply(screen.service);
        }

        // The same two-digit parts as the total time, so 185 s shows as 03:05.
        int position = screen.service.getPosition() / 1000;
        // Worked: 727 s gives 12 minutes, written as 12/10 = 1 and 12%10 = 2, and 7 seconds,
        // written as 0 and 7, so the text is 12:07.
        String minutes = String.valueOf((position / 60) / 10) + String.valueOf((position / 60) % 10);
        String seconds = String.valueOf((position % 60) / 10) + String.valueOf((position % 60) % 10);
        screen.currentTimeText.setText(minutes + ":" + seconds);
        // Progress is in seconds, the seek bar's unit. fromUser is false for this call, so it
        // triggers no seek.
        screen.seekBar.setProgress(position);
        if (screen.service.isPlaying()) {
            screen.toggleButton.setImageResource(R.drawable.new_button_pause);
        } else {
            screen.toggleButton.setImageResource(R.drawable.new_button_play);
        }

        // Counting only while the header is visible keeps a hidden header from being hidden again;
        // pinned holds it up.
        if (!screen.pinned && screen.headerBox.getVisibility() == View.VISIBLE) {
            screen.idleTicks--;
            // hideHeader runs only when the count hits exactly zero. Ticks during the fade push
            // the count below zero without calling it again.
            if (screen.idleTicks == 0) {
                screen.hideHeader();
            }
        }
        // Reposting at the end schedules the next tick one second after this one finishes.
        screen.player.mainHandler.postDelayed(this, 1000);
    }
}
