package com.Zenletor.Game.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/**
 * Unlike AdController, this creates the banner in code. It adds the banner to the container only
 * after the banner's first onAdLoaded() callback.
 */
public class AdManager {
    AdView banner = null;
    public AdCallback callback = null;
    com.google.android.gms.ads.InterstitialAd interstitial;
    boolean bannerLoaded = false;
    boolean interstitialLoaded = false;
    private Activity activity;
    private LinearLayout container;

    /**
     * Both ids must not be null. An empty banner id skips banner creation, while the interstitial
     * is always set up.
     */
    public AdManager(Activity activity, LinearLayout container, String bannerId, String interstitialId) {
        this.activity = activity;
        this.container = container;

        // The banner is only created when a banner id is given
        if (!bannerId.equalsIgnoreCase("")) {
            banner = new AdView(activity);
            banner.setAdUnitId(bannerId);
            banner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            banner.setAdListener(new LayoutBannerListener(this, container));
        }

        interstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        interstitial.setAdUnitId(interstitialId);
        interstitial.setAdListener(new ManagerInterstitialListener(this));
    }

    public void showBanner() {
        activity.runOnUiThread(new ShowLayoutBannerTask(this));
    }

    /**
     * The parent view is not used. The load runs on the UI thread.
     */
    public void loadInterstitial(View parent) {
        activity.runOnUiThread(new LoadInterstitialTask(this));
    }

    public void showInterstitial(View parent) {
        activity.runOnUiThread(new ShowInterstitialTask(this));
    }

    /**
     * Set true by ManagerInterstitialListener.onAdLoaded().
     */
    public boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }
}
