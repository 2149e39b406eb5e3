/*
 * Callback for WeChat SDK events that ignores requests and reports only successful responses, as
 * share type 1, through Sugar.notifyShareSuccess.
 */
package com.teltano.sugar;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

// IWXAPIEventHandler处理微信的请求和响应事件
class WeChatEventHandler implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any other error code, such as a user cancel, reports nothing.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) Sugar.notifyShareSuccess(1);
    }
}
