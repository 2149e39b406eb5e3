/*
 * Runnable that shares a file under the share title, with empty text and a fixed link, choosing
 * the channel from shareType. Type 1 goes to WeChat and 2 to QQ. Types 3 and 4 use a share intent
 * bound to one app package, and 99 uses an open share intent. Any other value does nothing.
 */
package com.teltano.sugar;

import android.content.Intent;

import java.io.File;

class ShareFileTask implements Runnable {

    /**
     * Turned into a File by Sugar.fileFromRelativePath only when the task runs.
     */
    private final String filePath;
    private final int shareType;

    ShareFileTask(String filePath, int shareType) {
        this.filePath = filePath;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        String title = Sugar.getShareTitle();
        String text = "";
        // Every share from this task carries this same link.
        String url = "http://www.game-studio.example/spin";
        File file = Sugar.fileFromRelativePath(filePath);
        switch (shareType) {
            case 1:
                Sugar.shareToWeChat(title, text, url, file);
                break;
            case 2:
                Sugar.shareToQQ(title, text, url, file);
                break;
            case 3: {
                Intent intent = Sugar.buildShareIntent(title, text, url, file);
                // setPackage limits the intent to that single app; what happens when it is not
                // installed is up to Sugar.startShareIntent.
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
                // Type 99 leaves the target app open, so the user picks it.
                Intent intent = Sugar.buildShareIntent(title, text, url, file);
                Sugar.startShareIntent(intent);
                break;
            }
        }
    }
}
