/*
 * Passes the transform straight to the b.a.a.d constructor and keeps a Graphics, set later through
 * setGraphics, in a field.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.api.Graphics;

/**
 * Debug drawer of the physics world; it keeps the Graphics to draw on.
 */
public class PhysicsDrawer extends b.a.a.d {
    Graphics graphics;

    public PhysicsDrawer(b.a.c.f transform) {
        super(transform);
    }

    public void setGraphics(Graphics graphics) {
        this.graphics = graphics;
    }
}
