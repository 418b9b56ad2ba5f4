// Stands in for the Google Mobile Ads SDK (not available here): the interstitial ad
// (InterstitialAd). It never loads an ad: a load request reports "no fill" to the listener, and
// isLoaded() is always false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** AdRequest.ERROR_CODE_NO_FILL. */
    static final int NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Sets the listener that hears of loads, failures and closes. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Requests an ad: the listener hears that none was loaded. */
    public void loadAd(AdRequest request) {
        // Reported at once inside loadAd, unlike the SDK, which answers later after a network
        // request.
        if (listener != null) {
            listener.onAdFailedToLoad(NO_FILL);
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad; with none loaded this does nothing. */
    public void show() {
    }
}
