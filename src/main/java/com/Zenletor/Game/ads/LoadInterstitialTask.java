package com.Zenletor.Game.ads;

/**
 * Posted to the UI thread by loadInterstitial; passes a fresh AdRequest.Builder's build() result to
 * the interstitial.
 */
class LoadInterstitialTask implements Runnable {
    final AdManager manager;

    LoadInterstitialTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.interstitial.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
    }
}
