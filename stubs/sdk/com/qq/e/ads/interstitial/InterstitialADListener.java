// Stand-in for the QQ (GDT) ads SDK's interstitial listener.
package com.qq.e.ads.interstitial;

public interface InterstitialADListener {
    void onADClosed();
}
