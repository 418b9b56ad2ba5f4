// Stands in for the Google Mobile Ads SDK (not available here): the ad size (AdSize); a is the
// standard banner.
package com.google.android.gms.ads;

public class g {
    public static final g a = new g();
}
