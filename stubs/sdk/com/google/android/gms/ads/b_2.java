// Stand-in for the Google ads SDK's ad request (shrunk name) and its builder a_2.
package com.google.android.gms.ads;

public class b_2 {
    public static class a_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}
