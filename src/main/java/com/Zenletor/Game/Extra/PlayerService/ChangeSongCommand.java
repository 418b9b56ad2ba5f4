package com.Zenletor.Game.Extra.PlayerService;

import com.Zenletor.Game.Extra.model.Song;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;

/**
 * ACTION_CHANGE_SONG (Player.setCurrentSong): player.currentSong becomes the queue's current song
 * and starts, and is remembered as the last song.
 */
class ChangeSongCommand implements PlayStateListener {
    final AudioPlayerBroadcastReceiver receiver;
    final Player player;

    ChangeSongCommand(AudioPlayerBroadcastReceiver audioplayerbroadcastreceiver, Player player) {
        receiver = audioplayerbroadcastreceiver;
        this.player = player;
    }

    @Override
    public void apply(PlaybackController playbackController) {
        Song song = player.currentSong;
        if (song == null)
            return;

        player.songResolver.queue.setCurrent(song);
        // startSong, because playSong would only load it while paused.
        playbackController.startSong(song);
        player.preferences.put(PreferenceKeys.LAST_SONG_ID, song.id);
    }
}
