package com.Zenletor.Game.ads;

/**
 * a() marks the interstitial as loaded, a(int) clears the mark, and b() reaches the callback only
 * when one is set.
 */
class ManagerInterstitialListener extends com.google.android.gms.ads.a_2 {
    final AdManager manager;

    ManagerInterstitialListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        manager.interstitialLoaded = true;
        super.a();
    }

    @Override
    public void a(int i) {
        super.a(i);
        manager.interstitialLoaded = false;
    }

    @Override
    public void b() {
        if (manager.callback != null) {
            manager.callback.onAdClosed();
        }
    }
}
