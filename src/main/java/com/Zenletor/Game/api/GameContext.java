package com.Zenletor.Game.api;

import com.Zenletor.Enginer.PhysicsManager;
import com.Zenletor.Game.Extent.ExtentManager;
import com.Zenletor.Game.Extra.PlayerService.Player;

/**
 * Gives game objects the screen, graphics, player, settings and world.
 */
public interface GameContext {
    Screen getScreen();

    Graphics getGraphics();

    Player getPlayer();

    PhysicsManager getSettings();

    ExtentManager getExtent();

    void showMessage(String message);

    boolean isReady();

    void dispose();
}
