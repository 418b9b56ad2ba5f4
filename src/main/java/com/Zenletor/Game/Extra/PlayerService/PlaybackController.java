/*
 * The surface clients use after binding. It offers transport controls, state queries and hooks for
 * media events, song and state changes and finished seeks. PlayerService implements it, and
 * PlayerCommandQueue hands it to each command.
 */
package com.Zenletor.Game.Extra.PlayerService;

import com.Zenletor.Enginer.ProgressTracker;
import com.Zenletor.Game.Extra.model.Song;
import com.Zenletor.Game.ads.AdCallback;
import com.audio.playback.MediaPlayerCallback;
import com.audio.playback.MediaPlayerWrapper;

/**
 * What clients may do with the bound PlayerService. Times are milliseconds.
 */
public interface PlaybackController {

    /**
     * Does nothing until a song is loaded; a pause leaves the foreground.
     */
    void togglePlayback();

    /**
     * MediaPlayerListener calls this when a song ends with repeat off.
     */
    void playNext();

    void playPrevious();

    /**
     * Clamped to 0..duration.
     */
    void seekTo(int position);

    /**
     * Loads the song and keeps the play state.
     */
    void playSong(Song song);

    /**
     * Loads the song and always starts it.
     */
    void startSong(Song song);

    /**
     * Pauses or resumes; a pause keeps the foreground notification.
     */
    void pauseOrResume();

    /**
     * AudioFocusListener calls this when focus returns after a transient loss; it ignores the
     * result.
     */
    boolean resumePlayback();

    boolean isPlaying();

    Song getCurrentSong();

    int getPosition();

    ProgressTracker getProgressTracker();

    MediaPlayerWrapper getPlayerControl();

    void setMediaListener(MediaPlayerCallback listener);

    void setChangeCallback(AdCallback callback);

    void setStateCallback(AdCallback callback);

    void setSeekCallback(AdCallback callback);

    /**
     * Sends the current song and state to the lock-screen remote control.
     */
    void updateMetadata();
}
