/*
 * QQ interstitial that builds and loads a new InterstitialAD at construction; every requestAd
 * replaces the previous instance and attaches a fresh QqAdListener.
 */
package com.teltano.ads;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.teltano.sugar.GameActivity;

class QqInterstitialAd extends AdProvider {
    private InterstitialAD interstitial;

    public QqInterstitialAd(GameActivity activity) {
        super(activity);

        requestAd();
    }

    @Override
    public void showAd() {
        // requestAd assigns interstitial in the constructor, so after construction this check
        // always passes.
        if (interstitial != null)
            interstitial.show();
    }

    /**
     * Final, so a subclass can't change the method the constructor calls.
     */
    final void requestAd() {
        interstitial = new InterstitialAD(activity, "YOUR_QQ_APP_ID", "YOUR_GDT_POSITION_ID");
        interstitial.setADListener(new QqAdListener(this));
        interstitial.loadAD();
    }
}
