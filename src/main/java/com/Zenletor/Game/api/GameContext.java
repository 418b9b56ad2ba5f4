package com.Zenletor.Game.api;

import com.Zenletor.Enginer.PhysicsManager;
import com.Zenletor.Game.Extent.ExtentManager;
import com.Zenletor.Game.Extra.PlayerService.Player;

/**
 * Gives game objects the screen, graphics, player, physics and extent.
 */
public interface GameContext {
    Screen getScreen();

    Graphics getGraphics();

    Player getPlayer();

    PhysicsManager getPhysicsManager();

    ExtentManager getExtent();

    void showArtwork(String path);

    boolean isDebug();

    void showAlbumImage();
}
