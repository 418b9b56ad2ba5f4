package com.Zenletor.Game.ads;

/**
 * Sets bannerLoaded the first time a() is called; later calls leave it true.
 */
class BannerListener extends com.google.android.gms.ads.a_2 {
    final AdController controller;

    BannerListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void a() {
        if (!controller.bannerLoaded) {
            controller.bannerLoaded = true;
        }
        super.a();
    }
}
