/*
 * Loads the artwork through the shared ImageLoader into the game's album image, with the game's
 * display options.
 */
package com.Zenletor.Enginer;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the artwork file at path in the album image; a null path shows the placeholder.
 */
class ShowArtworkTask implements Runnable {
    final AndroidGame game;
    final String path;

    ShowArtworkTask(AndroidGame game, String path) {
        this.game = game;
        this.path = path;
    }

    @Override
    public void run() {
        String uri = path == null ? null : "file://" + path;
        ImageLoader.getInstance().displayImage(uri, game.albumImage, game.displayOptions);
    }
}
