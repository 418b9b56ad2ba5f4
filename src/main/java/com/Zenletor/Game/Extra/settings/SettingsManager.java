/*
 * Keeps the list of visualization names, the index of the current one, and a Visualizer whose name
 * tracks that index. load reads the index from the preferences and commit writes it back.
 * setVisualization changes the index, commits it if asked, and queues a SceneSwitchTask on the GL
 * view, so the scene built by createScene replaces the current one on the GL thread. The index is
 * used directly as a list position in load and setVisualization, so it must lie within 0 to 5.
 */
package com.Zenletor.Game.Extra.settings;

import android.app.Activity;

import com.Zenletor.Enginer.GLGraphics;
import com.Zenletor.Game.Extent.SceneSwitchTask;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.backdrop.Backdrop1Scene;
import com.Zenletor.Game.Extra.backdrop.Backdrop2Scene;
import com.Zenletor.Game.Extra.backdrop.Backdrop3Scene;
import com.Zenletor.Game.Extra.backdrop.Backdrop4Scene;
import com.Zenletor.Game.Extra.backdrop.Backdrop5Scene;
import com.Zenletor.Game.Extra.backdrop.EmptyScene;
import com.Zenletor.Game.Extra.background.Scene;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;
import com.Zenletor.Game.logo.Visualizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The visualizations behind the player screen: five backdrops and the album art, with the current
 * one's index saved in the preferences.
 */
public class SettingsManager {
    final Player player;
    /**
     * Order matters: entries 0 to 4 map to the five backdrop scenes in createScene, and entry 5,
     * Album Art, maps to the empty scene.
     */
    final List<String> visualizations = new ArrayList<String>(Arrays.asList(
            "Backdrop 1", "Backdrop 2", "Backdrop 3", "Backdrop 4", "Backdrop 5", "Album Art"));
    /**
     * The current visualization: its name follows the current index, and its listeners hear of
     * every switch.
     */
    final Visualizer visualizer;
    /**
     * 0 until load runs, which matches the VISUALIZATION default.
     */
    int currentIndex = 0;

    public SettingsManager(Player player) {
        this.player = player;
        // The game does not exist yet; this visualizer never opens links.
        visualizer = new Visualizer(null);
        visualizer.name = visualizations.get(0);
    }

    public void load() {
        // Cast to Integer because the VISUALIZATION default is an Integer, so PreferenceStore
        // reads it with getInt.
        currentIndex = (Integer) player.preferences.get(PreferenceKeys.VISUALIZATION);
        // Only the name changes here. The scene itself changes only when setVisualization queues a
        // switch.
        visualizer.name = visualizations.get(currentIndex);
    }

    public void commit() {
        player.preferences.put(PreferenceKeys.VISUALIZATION, currentIndex);
    }

    /**
     * The names, in index order.
     */
    public List getVisualizations() {
        // The live list is returned, not a copy, so a caller that changes it changes the names
        // setVisualization uses.
        return visualizations;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Visualizer getVisualizer() {
        return visualizer;
    }

    /**
     * Makes visualization index current and, with save, writes it to the preferences at once.
     * The scene switch runs on the GL thread; the visualizer's listeners get onAdClosed on the
     * UI thread when it is done.
     */
    public void setVisualization(Activity activity, int index, boolean save) {
        // The index and name are updated at once on the caller's thread, before the switch is
        // queued.
        currentIndex = index;
        visualizer.name = visualizations.get(index);
        if (save) {
            commit();
        }
        ((GLGraphics) player.game.getGraphics()).getView().queueEvent(new SceneSwitchTask(player.game, createScene(index), activity, visualizer));
    }

    static Scene createScene(int index) {
        switch (index) {
            case 0:
                return new Backdrop1Scene();
            case 1:
                return new Backdrop2Scene();
            case 2:
                return new Backdrop3Scene();
            case 3:
                return new Backdrop4Scene();
            case 4:
                return new Backdrop5Scene();
            // Index 5 (Album Art) and any other index land here.
            default:
                return new EmptyScene();
        }
    }
}
