/*
 * Runnable that reports a finished share through Sugar.nativeShareSuccess. The type uses the same
 * codes as the share tasks; WeChatEventHandler, for example, passes 1.
 */
package com.teltano.sugar;

class ShareSuccessTask implements Runnable {
    private final int shareType;


    ShareSuccessTask(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public void run() {
        Sugar.nativeShareSuccess(shareType);
    }
}
