/*
 * Listener that asks its GoogleInterstitialAd for a fresh ad each time a shown ad is closed, so a
 * later showAd has one loading.
 */
package com.teltano.ads;

class GoogleAdListener extends com.google.android.gms.ads.AdListener {
    final GoogleInterstitialAd owner;

    GoogleAdListener(GoogleInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.requestAd();
    }
}
