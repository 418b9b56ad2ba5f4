package com.Zenletor.Game.ads;

/**
 * Sets bannerLoaded the first time onAdLoaded() is called; later calls leave it true.
 */
class BannerListener extends com.google.android.gms.ads.AdListener {
    final AdController controller;

    BannerListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        if (!controller.bannerLoaded) {
            controller.bannerLoaded = true;
        }
        super.onAdLoaded();
    }
}
