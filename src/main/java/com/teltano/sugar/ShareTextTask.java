/*
 * Same channel choice as ShareFileTask: 1 for WeChat, 2 for QQ, 3 and 4 for an intent bound to one
 * app package, and 99 for an open share intent, with any other type ignored. Here the text and
 * link come from the caller instead of being fixed. The file is resolved from its relative path
 * when the task runs, not when it is built.
 */
package com.teltano.sugar;

import android.content.Intent;

import java.io.File;

class ShareTextTask implements Runnable {

    private final String filePath;
    private final int shareType;
    private final String text;
    private final String url;

    ShareTextTask(String filePath, int shareType, String text, String url) {
        this.filePath = filePath;
        this.shareType = shareType;
        this.text = text;
        this.url = url;
    }

    @Override
    public void run() {
        String title = Sugar.getShareTitle();
        File file = Sugar.fileFromRelativePath(filePath);
        switch (shareType) {
            case 1:
                Sugar.shareToWeChat(title, text, url, file);
                break;
            case 2:
                Sugar.shareToQQ(title, text, url, file);
                break;
            case 3: {
                // Each case builds its own intent from the same title, text, link and file.
                Intent intent = Sugar.buildShareIntent(title, text, url, file);
                intent.setPackage("com.facebook.katana");
                Sugar.startShareIntent(intent);
                break;
            }
            case 4: {
                Intent intent = Sugar.buildShareIntent(title, text, url, file);
                intent.setPackage("com.twitter.android");
                Sugar.startShareIntent(intent);
                break;
            }
            case 99: {
                // Type 99 sets no package, so any app that accepts the share can take it.
                Intent intent = Sugar.buildShareIntent(title, text, url, file);
                Sugar.startShareIntent(intent);
                break;
            }
        }
    }
}
