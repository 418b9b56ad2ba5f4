/*
 * Restores the play-mode button's image from the screen's buttonIcon field when run on the UI
 * thread.
 */
package com.Zenletor.Game.screen;

/**
 * Posted to the UI thread by dispose: puts the play-mode icon back on its button.
 */
class UpdateButtonsTask implements Runnable {
    final PlayerScreen screen;

    UpdateButtonsTask(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.playControl.setImageResource(screen.buttonIcon);
    }
}
