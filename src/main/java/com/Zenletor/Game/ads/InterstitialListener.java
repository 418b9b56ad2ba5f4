package com.Zenletor.Game.ads;

/**
 * Keeps interstitialLoaded in step with the interstitial. onAdLoaded() sets it, onAdFailedToLoad(int)
 * clears it, and onAdClosed() reaches the callback only when one is set.
 */
class InterstitialListener extends com.google.android.gms.ads.AdListener {
    final AdController controller;

    InterstitialListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        controller.interstitialLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        controller.interstitialLoaded = false;
    }

    @Override
    public void onAdClosed() {
        if (controller.callback != null) {
            controller.callback.onAdClosed();
        }
    }
}
