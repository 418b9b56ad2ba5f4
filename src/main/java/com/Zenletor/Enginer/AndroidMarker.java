/*
 * Keeps the game, its view, the virtual screen width and height and the two scale factors in final
 * fields that the constructor sets once and nothing here changes.
 */
package com.Zenletor.Enginer;

import android.view.View;

import com.Zenletor.Game.api.Marker;

/**
 * Maps positions on a view to the game's virtual screen of width by height, by scaleX and scaleY.
 */
public class AndroidMarker implements Marker {
    final AndroidGame game;
    final View view;
    final int width;
    final int height;
    final float scaleX;
    final float scaleY;

    public AndroidMarker(AndroidGame game, View view, int width, int height, float scaleX, float scaleY) {
        this.game = game;
        this.view = view;
        this.width = width;
        this.height = height;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
