package com.teltano.ads;

import com.google.android.gms.ads.b_2;
import com.teltano.sugar.GameActivity;

public class GoogleInterstitialAd extends AdProvider {
    private final com.google.android.gms.ads.e interstitial;
    private final com.google.android.gms.ads.a_2 listener = new GoogleAdListener(this);

    GoogleInterstitialAd(GameActivity activity) {
        super(activity);

        interstitial = new com.google.android.gms.ads.e(activity);
        interstitial.a("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitial.a(listener);

        requestAd();
    }

    void requestAd() {
        b_2.a_2 builder = new b_2.a_2();
        interstitial.a(builder.a());
    }

    @Override
    public void showAd() {
        if (interstitial.a()) {
            interstitial.b();
        } else {
            requestAd();
        }
    }
}
