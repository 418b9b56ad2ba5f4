/*
 * A Runnable that makes the album image view visible; it must run on the UI thread, which owns the
 * view.
 */
package com.Zenletor.Enginer;

import android.view.View;

/**
 * Shows the album image over the GL view (the album art scene).
 */
class ShowAlbumImageTask implements Runnable {
    final AndroidGame game;

    ShowAlbumImageTask(AndroidGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.albumImage.setVisibility(View.VISIBLE);
    }
}
