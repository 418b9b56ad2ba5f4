package com.audio.playback;

/**
 * Events of MediaPlayerWrapper. They arrive on the thread that created the wrapper.
 */
public interface MediaPlayerCallback {
    /**
     * The loaded song played to its end.
     */
    void onCompletion();

    /**
     * A seekTo finished.
     */
    void onSeekComplete();

    /**
     * The player failed; what and extra are MediaPlayer's error codes.
     */
    void onError(int what, int extra);
}
