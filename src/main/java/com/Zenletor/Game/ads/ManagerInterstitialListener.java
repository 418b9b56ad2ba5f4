package com.Zenletor.Game.ads;

/**
 * a() marks the interstitial as loaded and b() reaches the callback only when one is set. a(int)
 * only defers to the base class.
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
    }

    @Override
    public void b() {
        if (manager.callback != null) {
            manager.callback.onAdClosed();
        }
    }
}
