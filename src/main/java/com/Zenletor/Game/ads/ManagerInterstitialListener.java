package com.Zenletor.Game.ads;

/**
 * onAdLoaded() marks the interstitial as loaded, onAdFailedToLoad(int) clears the mark, and
 * onAdClosed() reaches the callback only when one is set.
 */
class ManagerInterstitialListener extends com.google.android.gms.ads.AdListener {
    final AdManager manager;

    ManagerInterstitialListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        manager.interstitialLoaded = true;
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        manager.interstitialLoaded = false;
    }

    @Override
    public void onAdClosed() {
        if (manager.callback != null) {
            manager.callback.onAdClosed();
        }
    }
}
