/*
 * update advances the offsets each frame. draw places the one sprite by moving its position and
 * rendering it two or four times, so a single sprite object serves every copy. The offsets start
 * at zero and stay within the sprite's size. release frees the sprite through the context.
 */
package com.Zenletor.Game.Extra.background;

import com.Zenletor.Enginer.Sprite;
import com.Zenletor.Game.api.GameContext;

/**
 * A sprite that scrolls endlessly: the offset grows by speed times the elapsed time and wraps at
 * the sprite's size, and a second copy is drawn one width further so the loop has no seam.
 */
public class ScrollLayer {
    final GameContext context;
    final Sprite sprite;
    final float x;
    final float y;
    final float speedX;
    final float speedY;
    float offsetX;
    float offsetY;

    public ScrollLayer(GameContext context, Sprite sprite, float x, float y, float speedX, float speedY) {
        this.context = context;
        this.sprite = sprite;
        this.x = x;
        this.y = y;
        this.speedX = speedX;
        this.speedY = speedY;
    }

    public void update(float elapsedSeconds) {
        // Example: width 100, speedX 30, offsetX 90 and 0.5 s elapsed give 90 + 15 = 105, which
        // wraps to 5.
        offsetX = wrap(offsetX + speedX * elapsedSeconds, sprite.width);
        offsetY = wrap(offsetY + speedY * elapsedSeconds, sprite.height);
    }

    /**
     * value brought into 0 (included) to size (excluded).
     */
    static float wrap(float value, float size) {
        value %= size;
        // Java's % keeps the sign of the dividend, so a leftward speed gives e.g. -20 % 100 = -20,
        // which is raised here to 80.
        return value < 0 ? value + size : value;
    }

    public void draw() {
        // Subtracting the offset means a positive speedX moves the image left and a positive
        // speedY moves it down.
        float left = x - offsetX;
        float bottom = y - offsetY;
        drawAt(left, bottom);
        // Because offsetX stays below the width, this copy one width to the right fills the gap
        // the first copy leaves as it slides off.
        drawAt(left + sprite.width, bottom);
        // Only a layer that also scrolls up or down needs the copies above.
        if (offsetY != 0) {
            drawAt(left, bottom + sprite.height);
            drawAt(left + sprite.width, bottom + sprite.height);
        }
    }

    void drawAt(float left, float bottom) {
        // The sprite's position is overwritten for each copy, so after a frame it holds the last
        // copy's position.
        sprite.posX = left;
        sprite.posY = bottom;
        sprite.render(context, 0);
    }

    public void release() {
        sprite.release(context);
    }
}
