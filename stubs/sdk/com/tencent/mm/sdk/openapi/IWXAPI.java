// Stand-in for the WeChat SDK's API: requests go to the WeChat app as Intents, and its answers come
// back to <package>.wxapi.WXEntryActivity as Intents too.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
