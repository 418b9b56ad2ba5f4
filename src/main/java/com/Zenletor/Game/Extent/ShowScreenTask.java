package com.Zenletor.Game.Extent;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.settings.SettingsManager;
import com.Zenletor.Game.api.Screen;

/**
 * Shows the start screen, then sets the saved visualization.
 */
class ShowScreenTask implements Runnable {
    final AndroidGame game;
    final Screen screen;

    ShowScreenTask(AndroidGame game, Screen screen) {
        this.game = game;
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.show();
        SettingsManager visualizations = game.getPlayer().preferenceStore;
        visualizations.setVisualization(game, visualizations.getCurrentIndex(), false);
    }
}
