package com.Zenletor.Game.ads;

import android.view.View;

/**
 * Same as ShowBannerTask, but for the banner owned by AdManager. It is skipped when no banner was
 * created.
 */
class ShowLayoutBannerTask implements Runnable {
    final AdManager manager;

    ShowLayoutBannerTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.banner != null) {
            manager.banner.a((new com.google.android.gms.ads.f()).a());
            manager.banner.setVisibility(View.VISIBLE);
        }
    }
}
