/*
 * Receives playback events on the looper of the thread that creates it. It maps each message's
 * what back to a PlaybackEvent by ordinal and forwards started, stopped and song-changed events to
 * the command queue. It is the receiving side of PlayerService.notifyClients, so both sides rely
 * on the same enum order.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.os.Handler;
import android.os.Message;

import com.Zenletor.Game.Extra.model.Song;

class PlaybackMessageHandler extends Handler {
    final PlayerCommandQueue queue;

    PlaybackMessageHandler(PlayerCommandQueue queue) {
        super();
        this.queue = queue;
    }

    @Override
    public void handleMessage(Message message) {
        // A what outside the enum's range throws ArrayIndexOutOfBoundsException here, before the
        // default branch can run.
        switch (PlaybackEvent.values()[message.what]) {
            case STARTED:
                queue.onStarted();
                break;

            case STOPPED:
                queue.onStopped();
                break;

            case CHANGED:
                // The rebuilt song has only title, artist, url and duration; its other fields keep
                // Song's defaults.
                Song song = new Song();
                // These keys match the Bundle built in PlayerService.notifySongChanged, whose
                // callers pass the track's duration as song_milis.
                int milis = message.getData().getInt("song_milis");

                song.title = message.getData().getString("song_name");
                song.artist = message.getData().getString("song_artist");
                song.url = message.getData().getString("song_url");
                song.duration = message.getData().getInt("song_duration");

                queue.onSongChanged(song, milis);
                break;

            default:
                super.handleMessage(message);
                break;
        }
    }
}
