/*
 * Stores the bound controller on the Player, so code outside the queue can call it directly.
 */
package com.Zenletor.Game.Extra.PlayerService;

/**
 * Queued by Player.onCreate: once the service is bound, it becomes player.playbackController.
 */
class PlayerInitCommand implements PlayerCommand {
    final Player player;

    PlayerInitCommand(Player player) {
        this.player = player;
    }

    @Override
    public void apply(PlaybackController c) {
        player.playbackController = c;
    }
}
