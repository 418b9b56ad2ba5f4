/*
 * A Runnable for the UI thread that makes the game's album image invisible; the view still keeps
 * its layout space.
 */
package com.Zenletor.Enginer;

import android.view.View;

/**
 * Hides the album image so the GL backdrop shows.
 */
class HideAlbumImageTask implements Runnable {
    final AndroidGame game;

    HideAlbumImageTask(AndroidGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.albumImage.setVisibility(View.INVISIBLE);
    }
}
