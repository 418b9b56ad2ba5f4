package com.Zenletor.Game.ads;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Enginer.AndroidGame;
import com.google.android.gms.ads.AdView;

/**
 * Drives a banner taken from the activity layout plus one interstitial. Without a banner id,
 * banner stays null and every banner method does nothing.
 */
public class AdController {
    AdView banner = null;
    public AdCallback callback = null;
    boolean interstitialLoaded = false;
    boolean bannerLoaded = false;
    com.google.android.gms.ads.InterstitialAd interstitial;
    private AndroidGame game;

    /**
     * bannerId must not be null, since equalsIgnoreCase is called on it. The interstitial is
     * always created, whatever bannerId holds.
     */
    public AdController(AndroidGame game, String bannerId, String interstitialId) {
        this.game = game;

        // The banner is only wired up when a banner id is given
        if (!bannerId.equalsIgnoreCase("")) {
            banner = game.findViewById(R.id.adView);
            banner.setAdListener(new BannerListener(this));
        }

        interstitial = new com.google.android.gms.ads.InterstitialAd(game);
        interstitial.setAdUnitId(interstitialId);
        interstitial.setAdListener(new InterstitialListener(this));
    }

    /**
     * Views may only be changed on the UI thread, so the work is posted there.
     */
    public void hideBanner() {
        game.runOnUiThread(new HideBannerTask(this));
    }

    public void showBanner() {
        game.runOnUiThread(new ShowBannerTask(this));
    }

    public void pauseBanner() {
        if (banner != null) {
            banner.pause();
        }
    }

    public void resumeBanner() {
        if (banner != null) {
            banner.resume();
        }
    }

    /**
     * Requests a fresh interstitial, as AdManager.loadInterstitial does. The load runs on the UI
     * thread.
     */
    public void refresh() {
        game.runOnUiThread(new LoadControllerInterstitialTask(this));
    }

    /**
     * Shows the interstitial; nothing happens unless one is loaded. Call on the UI thread.
     */
    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Set true by InterstitialListener.onAdLoaded().
     */
    public boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }
}
