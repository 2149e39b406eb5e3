// Stand-in for the Sina Weibo SDK's listener of a login's answer.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public interface WeiboAuthListener {
    /** values holds access_token and uid. */
    void onComplete(Bundle values);

    void onCancel();

    /**
     * The Weibo SDK reports failures through onWeiboException instead.
     */
    void onError(String message);
}
