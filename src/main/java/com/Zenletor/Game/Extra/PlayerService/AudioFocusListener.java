/*
 * Maps audio focus changes onto the service's state. resumeOnGain records whether a transient loss
 * paused music that was playing. The next gain then either resumes it or, if nothing was paused,
 * restores full volume after ducking. Both pausing and resuming end with changed(), so the
 * Player's listener sees the new state.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.media.AudioManager;

/**
 * Reacts to other apps taking audio focus. A loss pauses; after a transient loss the song resumes
 * when focus returns; a duck request lowers the volume until then. It pauses without pause(), which
 * would request focus again and take it back from the app that just got it.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final PlayerService service;
    /**
     * True only between a transient loss that paused playback and the next gain or permanent loss.
     */
    private boolean resumeOnGain = false;

    /**
     * Built by PlayerService's field initialiser, before onCreate: only keep the service.
     */
    AudioFocusListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                // A permanent loss drops any resume left over from an earlier transient loss.
                resumeOnGain = false;
                pauseForLoss();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Stays false when nothing was playing, so a later gain never starts music that
                // the user had paused.
                resumeOnGain = pauseForLoss();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (service.playing)
                    service.getMediaPlayer().setVolume(.2f, .2f);
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeOnGain) {
                    // Cleared first, so a second gain cannot resume twice.
                    resumeOnGain = false;
                    service.resumePlayback();
                    changed();
                } else if (service.playing) {
                    // Back from ducking.
                    service.getMediaPlayer().setVolume(1.0F, 1.0F);
                }
                break;
        }
    }

    /**
     * Pauses like the pause button (out of the foreground, STOPPED to clients); returns whether it
     * was playing.
     */
    private boolean pauseForLoss() {
        if (!service.playing)
            return false;

        service.getMediaPlayer().pause();
        // playing is set false before the reports below go out.
        service.playing = false;
        service.notifyStopped();
        service.updateMetadata();
        changed();
        service.stateCallback.onAdClosed();
        return true;
    }

    private void changed() {
        // The listener may be unset; then no one is told.
        if (service.player.getListener() != null)
            service.player.getListener().onPlaybackChanged(service);
    }
}
