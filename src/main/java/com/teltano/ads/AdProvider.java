/*
 * Base ad provider whose no-op load and show and always-true readiness are meant to be overridden;
 * create chooses an interstitial implementation from the activity's channel value.
 */
package com.teltano.ads;

import com.teltano.sugar.GameActivity;

public class AdProvider {
    public static AdProvider create(GameActivity activity) {
        String channel = activity.getUmengChannel();
        // Only the exact values "Google" and "Amazon" get the Google interstitial; any other
        // channel, including null, gets the QQ one.
        if ("Google".equals(channel) || "Amazon".equals(channel))
            return new GoogleInterstitialAd(activity);
        else
            return new QqInterstitialAd(activity);
    }

    protected GameActivity activity;

    protected AdProvider(GameActivity activity) {
        this.activity = activity;
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return true;
    }

    public void showAd() {
    }
}
