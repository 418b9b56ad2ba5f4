// Stand-in for Google Analytics (com.google.android.gms.analytics): only the members the app calls.
package com.google.android.gms.analytics;

/**
 * Analytics tracker. Every setting is accepted and ignored.
 */
public class Tracker {

    public void setSessionTimeout(long seconds) {
    }

    /**
     * Installs no uncaught-exception handler, unlike the real tracker.
     */
    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }
}
