// Stand-in for the WeChat SDK's answer: the error code WeChat sends back.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;
}
