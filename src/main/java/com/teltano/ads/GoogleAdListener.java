package com.teltano.ads;

class GoogleAdListener extends com.google.android.gms.ads.a_2 {
    final GoogleInterstitialAd owner;

    GoogleAdListener(GoogleInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
        owner.requestAd();
    }
}
