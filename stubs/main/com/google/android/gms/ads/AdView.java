// Stands in for the Google Mobile Ads SDK (not available here): the banner view (AdView). It can
// be inflated from a layout, draws nothing and never loads an ad: a load request reports "no
// fill" to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View rather than the SDK's ViewGroup-based AdView, so it can hold no child views.
 */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    /** Requests an ad: the listener hears that none was loaded. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            // Fires at once inside loadAd. The SDK reports the result later, after a network
            // request.
            listener.onAdFailedToLoad(InterstitialAd.NO_FILL);
        }
    }

    /** Resumes the banner. */
    public void resume() {
    }

    /** Pauses the banner. */
    public void pause() {
    }

    /** Destroys the banner. */
    public void destroy() {
    }
}
