// Stand-in for the QQ (GDT) ads SDK's interstitial. No ad network is here: loading gives an ad at
// once, and showing it counts it and closes it.
package com.qq.e.ads.interstitial;

import android.app.Activity;

public class InterstitialAD {
    private InterstitialADListener listener;
    private boolean loaded;
    public int shown;

    public InterstitialAD(Activity activity, String appId, String positionId) {
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        loaded = true;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        shown++;
        if (listener != null)
            listener.onADClosed();
    }
}
