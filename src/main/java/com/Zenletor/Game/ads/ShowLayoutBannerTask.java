/*
 * Runs on the UI thread: requests a banner ad and makes the banner visible; it does nothing when
 * the manager created no banner.
 */
package com.Zenletor.Game.ads;

import android.view.View;

class ShowLayoutBannerTask implements Runnable {
    final AdManager manager;

    ShowLayoutBannerTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.banner != null) {
            manager.banner.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
            manager.banner.setVisibility(View.VISIBLE);
        }
    }
}
