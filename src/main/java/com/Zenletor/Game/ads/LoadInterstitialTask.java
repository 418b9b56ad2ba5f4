package com.Zenletor.Game.ads;

/**
 * Posted to the UI thread by loadInterstitial; passes a fresh f's a() result to the interstitial.
 */
class LoadInterstitialTask implements Runnable {
    final AdManager manager;

    LoadInterstitialTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.interstitial.a((new com.google.android.gms.ads.f()).a());
    }
}
