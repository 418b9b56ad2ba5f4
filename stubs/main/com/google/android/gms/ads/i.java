// Stands in for the Google Mobile Ads SDK (not available here): the interstitial ad
// (InterstitialAd). It never loads an ad: a load request reports "no fill" to the listener, and
// a() ("is loaded") is always false.
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    /** AdRequest.ERROR_CODE_NO_FILL. */
    static final int NO_FILL = 3;

    private a_2 listener;

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener that hears of loads, failures and closes. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Requests an ad: the listener hears that none was loaded. */
    public void a(d request) {
        if (listener != null) {
            listener.a(NO_FILL);
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad; with none loaded this does nothing. */
    public void b() {
    }
}
