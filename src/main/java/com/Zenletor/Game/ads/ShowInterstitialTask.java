package com.Zenletor.Game.ads;

/**
 * b() is called only when a() on the interstitial returns true; otherwise nothing happens.
 */
class ShowInterstitialTask implements Runnable {
    final AdManager manager;

    ShowInterstitialTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.interstitial.a()) {
            manager.interstitial.b();
        }
    }
}
