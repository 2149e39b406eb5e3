// Stand-in for Umeng game analytics: no analytics service is here.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
    public static void setAutoLocation(boolean enabled) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
