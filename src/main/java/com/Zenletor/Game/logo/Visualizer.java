/*
 * Holds the name of the current visualization, the callbacks to tell when it changes, and the game
 * activity used to open links. Callers set name and fill listeners directly. openUrl needs the
 * instance to have been built with a non-null game.
 */
package com.Zenletor.Game.logo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.ads.AdCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A named visualization with listeners told when it changes; also opens links for the screen.
 */
public class Visualizer {
    final AndroidGame game;
    public String name = "";
    public final List<AdCallback> listeners = new ArrayList<AdCallback>();

    public Visualizer(AndroidGame game) {
        this.game = game;
    }

    /**
     * Opens url in whatever app views it; nothing happens when no app can.
     */
    public void openUrl(String url) {
        try {
            // The Intent is started from game, so game must not be null here.
            game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w("Visualizer", "No app opens " + url);
        }
    }
}
