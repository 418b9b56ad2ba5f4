package com.Zenletor.Game.ads;

/**
 * Posted to the UI thread by AdController.refresh; passes a fresh f's a() result to the
 * interstitial.
 */
class LoadControllerInterstitialTask implements Runnable {
    final AdController controller;

    LoadControllerInterstitialTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.interstitial.a((new com.google.android.gms.ads.f()).a());
    }
}
