package com.Zenletor.Game.ads;

/**
 * show() is called only when isLoaded() on the interstitial returns true; otherwise nothing happens.
 */
class ShowInterstitialTask implements Runnable {
    final AdManager manager;

    ShowInterstitialTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.interstitial.isLoaded()) {
            manager.interstitial.show();
        }
    }
}
