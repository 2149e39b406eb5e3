// Stand-in for Umeng push: no push service is here.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void enable() {
    }

    public void onAppStart() {
    }
}
