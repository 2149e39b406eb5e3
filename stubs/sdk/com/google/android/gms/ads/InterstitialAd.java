// Stand-in for the Google ads SDK's interstitial. No ad network is here: a request loads an ad at
// once, and showing one counts it and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    public int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the SDK, loading here calls no listener; the SDK calls onAdLoaded once an ad
        // arrives.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        shown++;
        if (listener != null)
            listener.onAdClosed();
    }
}
