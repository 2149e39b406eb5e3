// Stand-in for the Unity ads SDK (shrunk names). No ad network is here: a fetch makes a video
// ready a second later on the main thread, and showing it plays it through.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    static final long FETCH_MILLIS = 1000;

    private static a_2 listener;
    private static boolean ready;
    private static String zone;

    /** Starts the SDK for the game id. */
    public static void a(Activity activity, String gameId, a_2 listener) {
        b_2.listener = listener;
        ready = false;
    }

    /** Fetches a video for the activity, when none is ready. */
    public static void a(Activity activity) {
        if (!ready)
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ready = true;
                }
            }, FETCH_MILLIS);
    }

    /** Whether a video can show. */
    public static boolean b() {
        return ready;
    }

    public static void a(String zoneId) {
        zone = zoneId;
    }

    /** Shows the ready video, played through. */
    public static boolean a() {
        if (!ready)
            return false;
        ready = false;
        listener.a(zone, false);
        listener.e();
        return true;
    }
}
