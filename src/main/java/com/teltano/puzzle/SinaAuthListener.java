/*
 * Turns each outcome of the Weibo authorization into one TTZServer.dispatchSinaAuth call. Success
 * needs a non-empty access token, while cancel and error both report failure with no token and no
 * uid.
 */
package com.teltano.puzzle;

import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

final class SinaAuthListener implements WeiboAuthListener {
    @Override
    public void onComplete(Bundle values) {
        String token = values.getString("access_token");
        String uid = values.getString("uid");
        // A missing or empty token counts as failure even though onComplete was called. The uid is
        // passed on as given.
        TTZServer.dispatchSinaAuth(!TextUtils.isEmpty(token), token, uid);
    }

    @Override
    public void onCancel() {
        TTZServer.dispatchSinaAuth(false, null, null);
    }

    @Override
    public void onError(String message) {
        TTZServer.dispatchSinaAuth(false, null, null);
    }
}
