/*
 * Keeps a final reference to the AndroidGame passed to its constructor and holds no other state.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.api.Renderable;

/**
 * Rendering hook of an AndroidGame.
 */
public class AndroidRenderable implements Renderable {
    final AndroidGame game;

    public AndroidRenderable(AndroidGame game) {
        this.game = game;
    }
}
