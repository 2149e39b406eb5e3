// Stand-in for the Google ads SDK's ad listener (shrunk name): c() is called when an ad closes.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void c() {
    }
}
