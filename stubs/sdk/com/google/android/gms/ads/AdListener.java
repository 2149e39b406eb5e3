// Stand-in for the Google ads SDK's ad listener: onAdClosed() is called when an ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only hook here; the SDK's AdListener also has onAdLoaded and onAdFailedToLoad.
     */
    public void onAdClosed() {
    }
}
