package com.Zenletor.Game.Extra.background;

import com.Zenletor.Game.api.GameContext;

/**
 * A visual effect drawn behind the player screen. load, render and releaseLayers touch GL, so
 * they run on the GL thread.
 */
public abstract class Scene {

    /**
     * Starts the scene's own animation; runs after load.
     */
    public abstract void start();

    /**
     * Loads the scene's sprites.
     */
    public abstract void load(GameContext context);

    /**
     * Draws one frame.
     */
    public abstract void render(GameContext context, float elapsedSeconds);

    /**
     * Feeds the latest waveform bytes (may be all zero) once per frame.
     */
    public abstract void applyColorData(GameContext context, byte[] data, float elapsedSeconds);

    /**
     * Remembers the current layers so a later releaseLayers frees them.
     */
    public abstract void saveLayers();

    /**
     * Frees the layers remembered by saveLayers.
     */
    public abstract void releaseLayers();
}
