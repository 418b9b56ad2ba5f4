/*
 * Checks a backdrop layer's scrolling with worked numbers. The last two constructor arguments act
 * as speeds per unit of time, so update(2) moves x by 30 * 2 = 60 and y by -20 * 2 = -40. Each
 * offset is kept within the sprite's width or height.
 */
package com.Zenletor.Game.Extra.background;

import static org.junit.Assert.assertEquals;

import com.Zenletor.Enginer.Sprite;

import org.junit.Test;

/** A backdrop layer scrolls by its speed times the time and wraps at its sprite's size. */
public class ScrollLayerTest {
    @Test
    public void offsetGrowsWithTimeAndWrapsAtTheSpriteSize() {
        Sprite sprite = new Sprite(); // no texture: drawing it only places it
        sprite.width = 100;
        sprite.height = 50;
        ScrollLayer layer = new ScrollLayer(null, sprite, 0, 0, 30, -20);
        // Starting from 0, y reaches -40 and comes back into range as -40 + 50 = 10.
        layer.update(2);
        assertEquals(60, layer.offsetX, 1e-4f);
        assertEquals(10, layer.offsetY, 1e-4f); // -40 wraps
        layer.update(2);
        assertEquals(20, layer.offsetX, 1e-4f); // 120 wraps
        // The second step takes y to 10 - 40 = -30, and -30 + 50 = 20.
        assertEquals(20, layer.offsetY, 1e-4f);

        // drawn at the offset, one width further, and (drifting) one height up: the last copy
        layer.draw();
        assertEquals(80, sprite.posX, 1e-4f);
        assertEquals(30, sprite.posY, 1e-4f);
    }
}
