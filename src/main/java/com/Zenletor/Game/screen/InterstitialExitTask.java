/*
 * Exits the app through an interstitial when one is ready, waiting for the ad's close callback
 * before exiting.
 */
package com.Zenletor.Game.screen;

import com.Zenletor.Game.ads.AdCallback;
import com.Zenletor.Game.ads.AdController;

/**
 * Posted to the UI thread by Back while playing. A loaded interstitial is shown and the app exits
 * when it closes; with none loaded the app exits at once.
 */
class InterstitialExitTask extends AdCallback implements Runnable {
    final PlayerScreen screen;

    InterstitialExitTask(PlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        AdController ads = screen.game.getAdManager();
        if (ads.isInterstitialLoaded()) {
            // The callback is set before the ad is shown, so the close of this very ad reaches
            // onAdClosed.
            ads.callback = this;
            ads.showInterstitial();
        } else {
            screen.exitApp();
        }
    }

    /**
     * The interstitial was closed.
     */
    @Override
    public void onAdClosed() {
        screen.exitApp();
    }
}
