/*
 * Static bridge between the native game and Android. Calls from native code are mostly posted to
 * the activity's UI thread as small tasks, while answers go back as ShareSuccessTask work queued
 * for the GL thread. Every method reads the static activity, so init must run before any other
 * call. The share helpers build a WeChat request, a QQ bundle or an ACTION_SEND intent from a
 * title, text, url and optional file.
 */
package com.teltano.sugar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;

/**
 * Where the C++ game calls into the library, and where it hears back through the native methods.
 */
public class Sugar {
    /**
     * Set by init and read by every method. It is null until then, so an earlier call throws
     * NullPointerException.
     */
    static GameActivity activity;

    static void init(GameActivity activity) {
        Sugar.activity = activity;
    }

    /** Base of the listeners of QQ's answers: only what a subclass overrides is heard. */
    static class ResultListener implements IUiListener {
        @Override
        public void onComplete(Object data) {
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }
    }

    public static void hideAdBanner() {
        // The banner is a view, so hiding it is posted to the UI thread instead of running on the
        // caller's thread.
        activity.runOnUiThread(new HideAdBannerTask());
    }

    public static void extraPause() {
        activity.runOnUiThread(new ExtraPauseTask());
    }

    public static boolean shouldShowAds() {
        return activity.shouldShowAds();
    }

    public static void openFeedbackScreen() {
        activity.openFeedbackScreen();
    }

    public static void shareFile(String filePath, int shareType) {
        // ShareFileTask picks the target app from shareType. ShareTest shows the codes: 1 is
        // WeChat, 2 is QQ, 3 and 4 are single apps, 99 is any app and 5 is nothing.
        activity.runOnUiThread(new ShareFileTask(filePath, shareType));
    }

    public static void shareText(String filePath, int shareType, String text, String url) {
        activity.runOnUiThread(new ShareTextTask(filePath, shareType, text, url));
    }

    /** WeChat's answer to a share, as WXEntryActivity receives it. */
    public static void handleWeChatIntent(Intent intent) {
        // WeChatEventHandler judges the answer. In the tests errCode 0 is reported as share type 1
        // and errCode -2 is not reported.
        activity.wxApi.handleIntent(intent, new WeChatEventHandler());
    }

    static void notifyShareSuccess(int shareType) {
        // Not run on the caller's thread: the type is wrapped in a ShareSuccessTask and queued for
        // the GL thread.
        activity.runOnGLThread(new ShareSuccessTask(shareType));
    }

    /**
     * These are implemented in the game's native library, so calling them before it is loaded
     * throws UnsatisfiedLinkError.
     */
    static native void nativeShareSuccess(int shareType);

    static native void nativeRewardAdCompleted();

    static native void nativeRewardAdDismiss();

    static String getShareTitle() {
        // Uses the app's label as the share title, for example "Puzzle" in the tests.
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    /** The game's file under its writable folder, or null when there is none. */
    static File fileFromRelativePath(String path) {
        // Null or empty means no file, which ShareTest uses to share without a picture.
        if (TextUtils.isEmpty(path))
            return null;
        File file = new File(activity.getFilesDir(), path);
        // Folders and missing paths also give null, so the share falls back to text only.
        return file.isFile() ? file : null;
    }

    static void shareToWeChat(String title, String text, String url, File file) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.title = title;
        req.description = text;
        req.webpageUrl = url;
        // Without a file the request carries only the title, text and link.
        if (file != null)
            req.imagePath = file.getAbsolutePath();
        activity.wxApi.sendReq(req);
    }

    static void shareToQQ(String title, String text, String url, File file) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", text);
        params.putString("targetUrl", url);
        if (file != null)
            params.putString("imageLocalUrl", file.getAbsolutePath());
        // A new QqShareListener for each share reports success as type 2.
        activity.tencentAuth.shareToQQ(activity, params, new QqShareListener());
    }

    static Intent buildShareIntent(String title, String text, String url, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Text and url are joined by one space, so "Beat my time" plus a link gives the text, a
        // space, then the link. Empty text leaves only the url.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? url : text + " " + url);
        if (file != null) {
            // With a file the intent is typed as any image and streams a file URI; without one it
            // is plain text.
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } else {
            intent.setType("text/plain");
        }
        return intent;
    }

    static void startShareIntent(Intent intent) {
        try {
            // An intent that no app can handle is logged and dropped. The game sees no exception
            // and no share success is reported.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
