// Stands in for the Google Mobile Ads SDK (not available here): the ad listener (AdListener).
// Its methods do nothing; subclasses override the events they need.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** An ad was loaded. The stand-in never calls this. */
    public void a() {
    }

    /** An ad failed to load with the given error code. */
    public void a(int errorCode) {
    }

    /** An interstitial was closed. */
    public void b() {
    }
}
