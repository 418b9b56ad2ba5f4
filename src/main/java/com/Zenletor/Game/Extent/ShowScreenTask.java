/*
 * A Runnable that holds one Screen and calls its show method when run; GameActivity posts it to
 * the UI thread.
 */
package com.Zenletor.Game.Extent;

import com.Zenletor.Game.api.Screen;

/**
 * Shows the start screen on the UI thread; its LoadStateTask wires it up and sets the saved
 * visualization.
 */
class ShowScreenTask implements Runnable {
    final Screen screen;

    ShowScreenTask(Screen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.show();
    }
}
