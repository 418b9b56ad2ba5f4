// Stands in for the Google Mobile Ads SDK (not available here): the ad listener (AdListener).
// Its methods do nothing; subclasses override the events they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad was loaded. The stand-in never calls this. */
    public void onAdLoaded() {
    }

    /** An ad failed to load with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** An interstitial was closed. */
    public void onAdClosed() {
    }
}
