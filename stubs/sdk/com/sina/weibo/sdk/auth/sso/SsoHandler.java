// Stand-in for the Sina Weibo SDK's single sign-on. The Weibo app is not here: authorize starts it
// for a result, and authorizeCallBack hands that result to the listener.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    static final int REQUEST_CODE = 0x5150;

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        Intent intent = new Intent("com.sina.weibo.action.SSO").setPackage("com.sina.weibo")
                .putExtra("appKey", authInfo.appKey).putExtra("redirectUri", authInfo.redirectUrl)
                .putExtra("scope", authInfo.scope);
        // With no Weibo app this throws ActivityNotFoundException, whereas the SDK's authorize
        // falls back to a web login.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null)
            return;
        Bundle values = data == null ? null : data.getExtras();
        if (resultCode != Activity.RESULT_OK)
            listener.onCancel();
        else if (values == null || values.getString("access_token") == null)
            listener.onError(values == null ? "no answer" : values.getString("error"));
        else
            listener.onComplete(values);
    }
}
