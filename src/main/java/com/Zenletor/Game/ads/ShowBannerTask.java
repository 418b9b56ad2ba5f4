package com.Zenletor.Game.ads;

import android.view.View;

/**
 * Posted to the UI thread by showBanner. It calls loadAd() with a request from a fresh
 * AdRequest.Builder, then makes the banner visible.
 */
class ShowBannerTask implements Runnable {
    final AdController controller;

    ShowBannerTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.banner != null) {
            controller.banner.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
            controller.banner.setVisibility(View.VISIBLE);
        }
    }
}
