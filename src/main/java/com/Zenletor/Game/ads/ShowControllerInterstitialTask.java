package com.Zenletor.Game.ads;

/**
 * Posted to the UI thread by AdController.showInterstitial. b() is called only when a() on the
 * interstitial returns true; otherwise nothing happens.
 */
class ShowControllerInterstitialTask implements Runnable {
    final AdController controller;

    ShowControllerInterstitialTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.interstitial.a()) {
            controller.interstitial.b();
        }
    }
}
