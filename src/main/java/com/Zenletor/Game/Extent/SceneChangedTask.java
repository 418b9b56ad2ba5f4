/*
 * Runs on the UI thread after SceneSwitchTask; it walks the listener list by index, so each
 * listener present at run time is called once, in order.
 */
package com.Zenletor.Game.Extent;

import com.Zenletor.Game.logo.Visualizer;

/**
 * Calls onAdClosed on each of the visualizer's listeners once a scene switch is done.
 */
class SceneChangedTask implements Runnable {
    final Visualizer visualizer;

    SceneChangedTask(Visualizer visualizer) {
        this.visualizer = visualizer;
    }

    @Override
    public void run() {
        for (int i = 0; i < visualizer.listeners.size(); i++) {
            visualizer.listeners.get(i).onAdClosed();
        }
    }
}
