/*
 * Each run asks the controller's interstitial for a new ad, built from a default request.
 */
package com.Zenletor.Game.ads;

/**
 * Posted to the UI thread by AdController.refresh; passes a fresh AdRequest.Builder's build()
 * result to the interstitial.
 */
class LoadControllerInterstitialTask implements Runnable {
    final AdController controller;

    LoadControllerInterstitialTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // A new Builder on each run, so nothing from an earlier request is reused.
        controller.interstitial.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
    }
}
