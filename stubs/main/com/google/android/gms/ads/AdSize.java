// Stands in for the Google Mobile Ads SDK (not available here): the ad size (AdSize); BANNER is the
// standard banner.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Has no width or height, unlike the SDK's 320 by 50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
