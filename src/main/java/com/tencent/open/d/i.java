/*
 * Worker thread that calls f.a with its owner's c, a fixed URL, "GET" and its Bundle, passes the
 * processed result to a static method of h, then sets the owner's g to 0.
 */
package com.tencent.open.d;

import android.os.Bundle;

class i extends Thread {
    final h b;
    final Bundle a;

    i(h owner, Bundle params) {
        this.b = owner;
        this.a = params;
    }

    @Override
    public void run() {
        try {
            h.access$1700(this.b, n.d(f.a(this.b.c, "http://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", "GET", this.a).a));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try, so g is reset whether or not the call threw.
        this.b.g = 0;
    }
}
