/*
 * STARTED and STOPPED mark the play state, and CHANGED marks a new current song.
 */
package com.Zenletor.Game.Extra.PlayerService;

/**
 * What PlayerService tells its Messenger clients. The ordinal is sent as Message.what, so the
 * order must not change.
 */
public enum PlaybackEvent {
    STARTED, STOPPED, CHANGED
}
