package com.Zenletor.Game.api;

import com.Zenletor.Enginer.Settings;
import com.Zenletor.Game.Extent.World;
import com.Zenletor.Game.Extra.PlayerService.Player;

/**
 * Gives game objects the screen, graphics, player, settings and world.
 */
public interface GameContext {
    Screen getScreen();

    Graphics getGraphics();

    Player getPlayer();

    Settings getSettings();

    World getExtent();

    void showMessage(String message);

    boolean isReady();

    void dispose();
}
