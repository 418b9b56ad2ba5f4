package com.Zenletor.Game.ads;

import android.view.View;

/**
 * Posted to the UI thread by showBanner. It calls a() with a value from a fresh f, then makes the
 * banner visible.
 */
class ShowBannerTask implements Runnable {
    final AdController controller;

    ShowBannerTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.banner != null) {
            controller.banner.a((new com.google.android.gms.ads.f()).a());
            controller.banner.setVisibility(View.VISIBLE);
        }
    }
}
