// Stand-in for the QQ SDK. The QQ app is not here: a share is an Intent towards it, and the
// listener of the latest share is kept for QQ's answer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private final String appId;
    public IUiListener listener;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        this.listener = listener;
        try {
            activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq")
                    .putExtras(params).putExtra("appId", appId));
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError());
        }
    }
}
