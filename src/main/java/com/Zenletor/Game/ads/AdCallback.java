package com.Zenletor.Game.ads;

/**
 * Default callback that does nothing. Override onAdClosed to react when an interstitial listener's
 * onAdClosed() fires.
 */
public class AdCallback {
    public void onAdClosed() {
    }
}
