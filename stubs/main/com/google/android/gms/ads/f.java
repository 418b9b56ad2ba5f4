// Stands in for the Google Mobile Ads SDK (not available here): the ad request builder
// (AdRequest.Builder).
package com.google.android.gms.ads;

public class f {
    /** Builds an empty request. */
    public d a() {
        return new d();
    }
}
