// Stands in for the Google Mobile Ads SDK (not available here): an ad request (AdRequest), built
// by its Builder. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    // The ad request builder (AdRequest.Builder).
    public static class Builder {
        /** Builds an empty request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
