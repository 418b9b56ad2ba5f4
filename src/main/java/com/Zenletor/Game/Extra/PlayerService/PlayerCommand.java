/*
 * A command gets the controller as its only input and returns nothing.
 */
package com.Zenletor.Game.Extra.PlayerService;

/**
 * A one-shot command: the command queue runs it once, on the main thread, with the bound service.
 */
public interface PlayerCommand {
    void apply(PlaybackController c);
}
