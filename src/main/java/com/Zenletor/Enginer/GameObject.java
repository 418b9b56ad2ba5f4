/*
 * Carries the public state a screen sets directly on each object, from ordering flags to position,
 * rotation, scale and sprite-grid sizes, and fixes its context and parent screen at construction.
 * Subclasses override only the hooks they need. Scale starts at 1, visible at true and the grid at
 * one column by one row, while the other numbers start at zero.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.api.GameContext;
import com.Zenletor.Game.api.Screen;

/**
 * An object on a screen's item list. The render loop sorts objects by layer, skips removed ones
 * and draws the visible ones. Every hook, draw too, is empty here.
 */
public abstract class GameObject {
    public int layer;
    public boolean removed;
    public boolean visible = true;

    public int[] texture;
    public float rotation;
    public float duration;
    public float startY;
    public float currentY;
    public float x;
    public float y;
    public float scale = 1;
    public int columns = 1;
    public int rows = 1;
    public int textureWidth;
    public int textureHeight;

    protected final GameContext context;
    protected final Screen parent;

    public GameObject(GameContext context, Screen parent) {
        this.context = context;
        this.parent = parent;
    }

    public void preUpdate(float delta) {
    }

    public void update(float delta) {
    }

    public void postUpdate(float delta) {
    }

    public void lateUpdate(float delta) {
    }

    public void updateRemoved(float delta) {
    }

    public void onTouchDown(float delta) {
    }

    public void onTouchUp(float delta) {
    }

    public void onResize(float delta) {
    }

    public void draw(GameContext context, float delta) {
    }
}
