/*
 * Base for a screen. It holds the game, the activity and the game's extent, plus two untyped lists
 * exposed as items and events. Subclasses supply the lifecycle and per-frame work; the two result
 * callbacks do nothing unless overridden.
 */
package com.Zenletor.Game.api;

import android.app.Activity;
import android.content.Intent;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extent.ExtentManager;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {
    public final AndroidGame game;
    public final Activity activity;
    public ExtentManager extent;
    protected Screen parent;
    protected String name;
    private List items;
    private List events;

    /**
     * game and name must not be null: extent is read from game, and name is copied into a new
     * String.
     */
    public Screen(AndroidGame game, Activity activity, String name) {
        // These defaults are overwritten below from the arguments, except parent, which stays
        // null.
        this.parent = null;
        this.name = "";
        this.extent = null;
        this.items = new ArrayList();
        this.events = new ArrayList();
        this.game = game;
        this.activity = activity;
        this.name = new String(name);
        this.extent = game.getExtent();
    }

    /**
     * Returns the live list rather than a copy; PlayerScreen.loadState moves its contents into
     * events and clears it in place.
     */
    public List getItems() {
        return items;
    }

    public abstract void update(float deltaTime);

    public abstract void hide();

    public abstract void render(float deltaTime);

    public abstract void pause();

    public abstract void show();

    public abstract void handleCommand(String command);

    public abstract void dispose();

    public List getEvents() {
        return events;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent responseIntent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
