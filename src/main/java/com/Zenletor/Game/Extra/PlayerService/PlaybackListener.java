/*
 * Has one callback, which receives the service as its controller so the listener can query the new
 * state.
 */
package com.Zenletor.Game.Extra.PlayerService;

/**
 * Told by PlayerService after the song or the play state changed (Player.setListener).
 */
public interface PlaybackListener {
    void onPlaybackChanged(PlaybackController c);
}
