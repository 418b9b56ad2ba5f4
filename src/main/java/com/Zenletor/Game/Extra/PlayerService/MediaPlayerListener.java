/*
 * Moves the media player's callbacks onto the service's handler, so completion and seek handling
 * run on the handler's thread instead of on the thread that delivered the callback.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.util.Log;

import com.audio.playback.MediaPlayerCallback;

/**
 * The media player's events, handed to the service's handler. A song that ends plays again with
 * repeat, otherwise the next one plays; a finished seek fires the seek callback.
 */
class MediaPlayerListener implements MediaPlayerCallback {
    final PlayerService service;

    MediaPlayerListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion() {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                // Repeat is read when the posted task runs, not when the song ended.
                if (service.player.songResolver.playMode.repeat)
                    service.startSong(service.getCurrentSong());
                else
                    // playing is still true, so playSong starts the next song.
                    service.playNext();
            }
        });
    }

    @Override
    public void onSeekComplete() {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs only after the seek has finished, on the handler's thread.
                service.seekCallback.onAdClosed();
            }
        });
    }

    /**
     * Only logged: the next load resets the player.
     */
    @Override
    public void onError(int what, int extra) {
        // what and extra are logged exactly as received.
        Log.w("NightSky", "Media player error " + what + ", " + extra);
    }
}
