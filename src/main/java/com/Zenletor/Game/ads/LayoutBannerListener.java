/*
 * Adds the manager's banner to the container when the banner first reports a load, then marks it
 * loaded so that later reloads never add it a second time.
 */
package com.Zenletor.Game.ads;

import android.widget.LinearLayout;

class LayoutBannerListener extends com.google.android.gms.ads.AdListener {
    final AdManager manager;
    final LinearLayout container;

    LayoutBannerListener(AdManager manager, LinearLayout container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        // The banner is added to the layout only once
        if (!manager.bannerLoaded) {
            container.addView(manager.banner);
            manager.bannerLoaded = true;
        }
        super.onAdLoaded();
    }
}
