/*
 * Google interstitial that starts loading at construction, reloads after every close through
 * GoogleAdListener, and on show either displays a loaded ad or starts another load.
 */
package com.teltano.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.teltano.sugar.GameActivity;

public class GoogleInterstitialAd extends AdProvider {
    private final InterstitialAd interstitial;
    /**
     * Field initializers run before the constructor body, so the listener already exists when
     * setAdListener is called.
     */
    private final AdListener listener = new GoogleAdListener(this);

    GoogleInterstitialAd(GameActivity activity) {
        super(activity);

        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitial.setAdListener(listener);

        requestAd();
    }

    void requestAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        interstitial.loadAd(builder.build());
    }

    @Override
    public void showAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            // A show with nothing loaded displays nothing; it only starts a load that a later call
            // can use.
            requestAd();
        }
    }
}
