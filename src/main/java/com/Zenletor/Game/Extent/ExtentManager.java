/*
 * Owns the one current Scene and switches scenes on the GL thread; the volatile field lets other
 * threads see the newest scene once a switch publishes it. loadSprite builds sprites for scenes
 * through the game's graphics.
 */
package com.Zenletor.Game.Extent;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Enginer.Sprite;
import com.Zenletor.Game.Extra.background.Scene;

/**
 * Holds the current visual effect and loads sprites for it.
 */
public class ExtentManager {
    final AndroidGame game;

    /**
     * The scene the player screen feeds and draws; read on the GL thread.
     */
    public volatile Scene visualEffect;

    public ExtentManager(AndroidGame game) {
        this.game = game;
    }

    /**
     * A sprite of width by height at x, y showing the asset image. Runs on the GL thread.
     */
    public Sprite loadSprite(String asset, int width, int height, int x, int y) {
        Sprite sprite = new Sprite();
        // When the asset cannot be read, the array holds -1, yet the sprite is still returned with
        // its size and place.
        sprite.tImg = game.getGraphics().loadTextures(asset);
        sprite.width = width;
        sprite.height = height;
        sprite.posX = x;
        sprite.posY = y;
        return sprite;
    }

    /**
     * Makes scene the current effect. Runs on the GL thread: the old scene's layers are saved,
     * the new scene is loaded and started, and only then are the old layers released.
     */
    public void changeScene(Scene scene) {
        Scene old = visualEffect;
        if (old != null) {
            old.saveLayers();
        }
        scene.load(game);
        scene.start();
        // Published only after load and start, so a reader never sees a half-ready scene.
        visualEffect = scene;
        if (old != null) {
            old.releaseLayers();
        }
    }
}
