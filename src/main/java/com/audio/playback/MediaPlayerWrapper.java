/*
 * Wraps one android MediaPlayer. reset clears it, and load sets the source, prepares it
 * synchronously and applies the volume. play, pause, seekTo and the getters act only while
 * prepared is true. Volume is kept as left, right and gain, and applyVolume pushes all three to
 * the player whenever one changes. Completion, seek and error events are forwarded to the single
 * MediaPlayerCallback, if one is set. MediaPlayer requires a reset before each new load, and
 * nothing may be called after release.
 */
package com.audio.playback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The player PlayerService drives, built on android.media.MediaPlayer. Times are milliseconds.
 * One MediaPlayer serves the wrapper's whole life (reset and load per song), so its audio session,
 * to which the effects and the visualizer are bound, never changes. The volume given is multiplied
 * by the gain (preamp) before it reaches the player.
 */
public class MediaPlayerWrapper implements Runnable, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {

    /**
     * Created once and never replaced, so getAudioSessionId always returns the same session.
     */
    private final MediaPlayer mediaPlayer;
    private MediaPlayerCallback listener = null;
    /**
     * True between a successful load and the next reset; the player's other calls wait for it.
     */
    private boolean prepared = false;
    private float leftVolume = 1.0f;
    private float rightVolume = 1.0f;
    private float gain = 1.0f;

    public MediaPlayerWrapper(Context context) {
        mediaPlayer = new MediaPlayer();
        // The stream type is set here, once, before any prepare.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * MediaPlayer runs on its own threads and calls back on the creating thread, so there is
     * nothing to run here.
     */
    @Override
    public void run() {
    }

    public void setListener(MediaPlayerCallback listener) {
        this.listener = listener;
    }

    public void reset() {
        prepared = false;
        mediaPlayer.reset();
    }

    /**
     * Loads the file and leaves it paused at start (ms). Throws when the file can't be played.
     */
    public void load(String path, int start) throws IOException {
        mediaPlayer.setDataSource(path);
        // prepare is synchronous, so load returns only when the player is ready or prepare has
        // thrown.
        mediaPlayer.prepare();
        // Set only after prepare returns, so a load that throws leaves prepared unchanged.
        prepared = true;
        // The volume is applied after prepare, so each loaded song plays with the current volume
        // and gain.
        applyVolume();
        // No seek for 0, since a prepared player starts at the beginning.
        if (start > 0)
            mediaPlayer.seekTo(start);
    }

    public void play() {
        if (prepared)
            mediaPlayer.start();
    }

    public void pause() {
        // isPlaying is checked as well, so pausing a player that is already paused or stopped does
        // nothing.
        if (prepared && mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        applyVolume();
    }

    /**
     * The preamp multiplier, 1.0 for none.
     */
    public void setGain(float gain) {
        this.gain = gain;
        applyVolume();
    }

    public float getGain() {
        return gain;
    }

    /**
     * MediaPlayer refuses volumes above 1.0, so a gain above 1 only helps below full volume.
     */
    private void applyVolume() {
        // Worked: volume 0.4 with gain 2.0 gives 0.8. Volume 0.8 with gain 2.0 would give 1.6,
        // which is clamped to 1.0.
        mediaPlayer.setVolume(Math.min(1.0f, leftVolume * gain), Math.min(1.0f, rightVolume * gain));
    }

    /**
     * Length of the loaded song in ms, 0 when none is loaded.
     */
    public float getDuration() {
        // onError clears prepared, so after an error this also returns 0 until the next successful
        // load.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Position in ms, 0 when no song is loaded.
     */
    public float getPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Position in ms; the callers clamp it to the song.
     */
    public void seekTo(float position) {
        // The float is truncated to whole milliseconds, so 1500.9 seeks to 1500.
        if (prepared)
            mediaPlayer.seekTo((int) position);
    }

    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    public void release() {
        // Cleared first, so the guarded calls skip the released player. MediaPlayer can't be
        // reused after release.
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null)
            listener.onCompletion();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (listener != null)
            listener.onSeekComplete();
    }

    /**
     * Handled here, so MediaPlayer does not also report a completion. The player then needs a
     * reset and a new load.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // With prepared cleared, getPosition and getDuration report 0, and play, pause and seekTo
        // do nothing from here on.
        prepared = false;
        if (listener != null)
            listener.onError(what, extra);
        return true;
    }
}
