package com.Zenletor.Game.Extra.PlayerService;

/**
 * Runs commands against the playback service (Player.commandQueue).
 */
public abstract class CommandQueue {
    /**
     * Runs the command with the service's controller, at once or as soon as the service is bound.
     */
    public abstract void execute(PlayerCommand command);
}
