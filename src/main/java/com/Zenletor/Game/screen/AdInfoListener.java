/*
 * Connects the promo loader to the player screen. onLoaded stores the link, puts the image on the
 * purchase button and makes the purchase box visible. A later tap opens the stored link through
 * the screen's visualizer.
 */
package com.Zenletor.Game.screen;

import android.graphics.Bitmap;
import android.view.View;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.promo.AdInfoLoader;

/**
 * Hears of the fetched promo: the purchase box shows its image, and a tap on the image opens its
 * link.
 */
class AdInfoListener implements AdInfoLoader.Listener, View.OnClickListener {
    final PlayerScreen screen;
    final AndroidGame game;
    String link;

    AdInfoListener(PlayerScreen screen, AndroidGame game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void onLoaded(Bitmap image, String link) {
        this.link = link;
        screen.purchaseButton.setImageBitmap(image);
        // The click listener is set only after an image and a link exist, so until then this
        // object never handles a tap.
        screen.purchaseButton.setOnClickListener(this);
        screen.purchaseBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        screen.visualizer.openUrl(link);
    }
}
