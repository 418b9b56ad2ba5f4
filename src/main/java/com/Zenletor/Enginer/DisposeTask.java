package com.Zenletor.Enginer;

import android.view.View;

/**
 * Shows the album image over the GL view (the album art scene).
 */
class DisposeTask implements Runnable {
    final AndroidGame game;

    DisposeTask(AndroidGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.albumImage.setVisibility(View.VISIBLE);
    }
}
