/*
 * A logo sprite: one frame (one column, one row) of a 1024 by 1024 texture at layer -1001, placed
 * at x, y, with its start and current height both set to ceiling. Touch and resize do nothing, and
 * drawing is left to the base class.
 */
package com.Zenletor.Game.logo;

import com.Zenletor.Enginer.GameObject;
import com.Zenletor.Game.api.GameContext;
import com.Zenletor.Game.api.Screen;

public class LogoSprite extends GameObject {
    public LogoSprite(GameContext context, Screen parent, float x, float y, float ceiling) {
        super(context, parent);
        texture = context.getGraphics().loadTextures("jokerLogo.png");
        rotation = 0;
        duration = 60.0f;
        columns = 1;
        rows = 1;
        textureWidth = 1024;
        textureHeight = 1024;
        startY = ceiling;
        currentY = ceiling;
        layer = -1001;
        this.x = x;
        this.y = y;
        scale = 1;
    }

    @Override
    public void onTouchDown(float delta) {
    }

    @Override
    public void onTouchUp(float delta) {
    }

    @Override
    public void onResize(float delta) {
    }

    @Override
    public void draw(GameContext context, float delta) {
        super.draw(context, delta);
    }
}
