/*
 * Handles a song change sent through the command queue. It reads the song already stored on
 * player.currentSong, marks it current in the play queue and has the controller start it.
 */
package com.Zenletor.Game.Extra.PlayerService;

import com.Zenletor.Game.Extra.model.Song;

/**
 * ACTION_CHANGE_SONG (Player.setCurrentSong): player.currentSong becomes the queue's current song
 * and starts.
 */
class ChangeSongCommand implements PlayerCommand {
    final AudioPlayerBroadcastReceiver receiver;
    final Player player;

    ChangeSongCommand(AudioPlayerBroadcastReceiver audioplayerbroadcastreceiver, Player player) {
        receiver = audioplayerbroadcastreceiver;
        this.player = player;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        Song song = player.currentSong;
        // With no song set, the command does nothing.
        if (song == null)
            return;

        // Marking the song current in the queue before starting it keeps the queue and the playing
        // song in agreement.
        player.songResolver.queue.setCurrent(song);
        // startSong, because playSong would only load it while paused.
        playbackController.startSong(song);
    }
}
