// Stand-in for the Google ads SDK's interstitial (shrunk name). No ad network is here: a request
// loads an ad at once, and showing one counts it and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class e {
    private a_2 listener;
    private boolean loaded;
    public int shown;

    public e(Context context) {
    }

    /** The ad unit id. */
    public void a(String unitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(b_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (!loaded)
            return;
        loaded = false;
        shown++;
        if (listener != null)
            listener.c();
    }
}
