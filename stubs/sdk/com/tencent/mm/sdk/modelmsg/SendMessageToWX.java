// Stand-in for the WeChat SDK's share request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {
    /**
     * The WeChat SDK's Req instead carries a WXMediaMessage in message, plus a scene.
     */
    public static class Req extends BaseReq {
        public String title;
        public String description;
        public String webpageUrl;
        public String imagePath;
    }
}
