/*
 * Runs the screen's one-time setup on the UI thread, in order: find views, wire the controls,
 * schedule setup, show the header, then apply the saved visualization.
 */
package com.Zenletor.Game.screen;

/**
 * Posted to the UI thread by loadState. It wires the screen up only once: show runs again on every
 * resume, and a second run would add the listeners and tickers again.
 */
class LoadStateTask implements Runnable {
    final PlayerScreen screen;

    LoadStateTask(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.stateLoaded) {
            return;
        }
        // The flag is set before the work, so a second queued task returns at once.
        screen.stateLoaded = true;
        screen.findViews();
        screen.setupControls();
        screen.scheduleSetup();
        screen.showHeader();
        // The screen is up, so the saved visualization can be set.
        screen.player.settingsManager.setVisualization(screen.game, screen.player.settingsManager.getCurrentIndex(), false);
    }
}
