package com.Zenletor.Game.ads;

import android.view.View;

/**
 * Posted to the UI thread by hideBanner. It hides the banner and then calls destroy(); without a
 * banner it does nothing.
 */
class HideBannerTask implements Runnable {
    final AdController controller;

    HideBannerTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.banner != null) {
            controller.banner.setVisibility(View.GONE);
            controller.banner.destroy();
        }
    }
}
