package com.Zenletor.Game.ads;

/**
 * Keeps interstitialLoaded in step with the interstitial. a() sets it, a(int) clears it, and b()
 * reaches the callback only when one is set.
 */
class InterstitialListener extends com.google.android.gms.ads.a_2 {
    final AdController controller;

    InterstitialListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void a() {
        super.a();
        controller.interstitialLoaded = true;
    }

    @Override
    public void a(int i) {
        super.a(i);
        controller.interstitialLoaded = false;
    }

    @Override
    public void b() {
        if (controller.callback != null) {
            controller.callback.onAdClosed();
        }
    }
}
