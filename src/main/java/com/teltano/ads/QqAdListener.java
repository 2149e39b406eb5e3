/*
 * Listens to the QQ interstitial, and each time an ad closes asks its owner to request the next
 * one.
 */
package com.teltano.ads;

import com.qq.e.ads.interstitial.InterstitialADListener;

class QqAdListener implements InterstitialADListener {
    final QqInterstitialAd owner;

    QqAdListener(QqInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onADClosed() {
        owner.requestAd();
    }
}
