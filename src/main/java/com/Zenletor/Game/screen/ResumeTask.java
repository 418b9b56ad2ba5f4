/*
 * Hands the bound playback controller back to the screen when the service applies this command.
 */
package com.Zenletor.Game.screen;

import com.Zenletor.Game.Extra.PlayerService.PlayerCommand;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

/**
 * Queued by pause: hands the bound controller to the screen again.
 */
class ResumeTask implements PlayerCommand {
    final PlayerScreen screen;

    ResumeTask(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void apply(PlaybackController c) {
        // Only the controller is restored. RefreshTask's seek bar listener and ticker are not set
        // up again.
        screen.setService(c);
    }
}
