// Stand-in for Google Analytics (com.google.android.gms.analytics): only the members the app calls.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Analytics entry point. Nothing is sent anywhere.
 */
public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        // Makes a new object on each call. The real getInstance returns one shared instance.
        return new GoogleAnalytics();
    }

    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
