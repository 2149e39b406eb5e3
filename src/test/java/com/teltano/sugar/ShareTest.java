/*
 * Checks each share code and the answers that come back. Code 1 sends a WeChat request and 2 a QQ
 * share. Codes 3 and 4 send an ACTION_SEND aimed at one app's package, 99 sends one for any app,
 * and 5 starts nothing. Only an answer from WeChat or QQ queues a ShareSuccessTask, so starting a
 * share never reports one by itself.
 */
package com.teltano.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.teltano.puzzle.MainActivity;
import com.teltano.puzzle.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static List<Integer> sharesReported(MainActivity activity) throws Exception {
        // Collects the share types in queue order by reading each task's shareType field.
        List<Integer> types = new ArrayList<Integer>();
        for (Runnable work : activity.glThreadWork)
            if (work instanceof ShareSuccessTask)
                types.add((Integer) AppHost.field(work, "shareType"));
        return types;
    }

    @Test
    public void eachCodeSharesThroughItsApp() throws Exception {
        MainActivity activity = AppHost.launch("share-device").get();
        ShadowActivity shadow = shadowOf(activity);
        File picture = new File(activity.getFilesDir(), "shots/level.png");
        picture.getParentFile().mkdirs();
        // A real file under the files folder lets fileFromRelativePath find the picture.
        Files.write(picture.toPath(), new byte[] {1, 2, 3});

        // shareFile has no text or link of its own, so the title and the game's default link are
        // used.
        Sugar.shareFile("shots/level.png", 1);
        Intent weChat = shadow.getNextStartedActivity();
        assertEquals("com.tencent.mm", weChat.getPackage());
        // The title is the app label from getShareTitle.
        assertEquals("Puzzle", weChat.getStringExtra("title"));
        assertEquals("http://www.game-studio.example/spin", weChat.getStringExtra("webpageUrl"));
        assertEquals(picture.getAbsolutePath(), weChat.getStringExtra("imagePath"));

        Sugar.shareText("shots/level.png", 2, "Beat my time", "http://game.example/l/7");
        Intent qq = shadow.getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals("Puzzle", qq.getStringExtra("title"));
        assertEquals("Beat my time", qq.getStringExtra("summary"));
        assertEquals("http://game.example/l/7", qq.getStringExtra("targetUrl"));
        assertEquals(picture.getAbsolutePath(), qq.getStringExtra("imageLocalUrl"));

        // Codes 3 and 4 each target one app, while 99 leaves the package null so any app can
        // answer. All three send the same subject, text and picture.
        String[] apps = {"com.facebook.katana", "com.twitter.android", null};
        int[] codes = {3, 4, 99};
        for (int i = 0; i < codes.length; i++) {
            Sugar.shareText("shots/level.png", codes[i], "Beat my time", "http://game.example/l/7");
            Intent send = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals("Puzzle", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // buildShareIntent joins the text and the link with one space.
            assertEquals("Beat my time http://game.example/l/7", send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // The file is missing, so the intent is plain text holding only the default link.
        Sugar.shareFile("shots/missing.png", 99);
        Intent noPicture = shadow.getNextStartedActivity();
        assertEquals("text/plain", noPicture.getType());
        assertEquals("http://www.game-studio.example/spin", noPicture.getStringExtra(Intent.EXTRA_TEXT));

        // Code 5 starts no activity.
        Sugar.shareFile("shots/level.png", 5);
        assertNull(shadow.getNextStartedActivity());

        // an app that is not installed
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checks on, an intent that no installed app resolves throws
        // ActivityNotFoundException, which startShareIntent swallows.
        Sugar.shareFile("shots/level.png", 3);
        assertNull(shadow.getNextStartedActivity());
        // None of these shares was answered, so nothing was reported.
        assertTrue(sharesReported(activity).isEmpty());
    }

    @Test
    public void answersFromWeChatAndQqReachTheGame() throws Exception {
        MainActivity activity = AppHost.launch("share-device").get();
        // Empty paths share without a picture; these shares only set up the answers that follow.
        Sugar.shareFile("", 1);
        Sugar.shareFile("", 2);

        // An answer with errCode -2 reports nothing, while the one with errCode 0 below reports
        // type 1.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", -2)).setup();
        assertTrue(sharesReported(activity).isEmpty());
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", 0)).setup();
        ((GameActivity) activity).tencentAuth.listener.onComplete(null);

        // WeChat's answer and the QQ listener's completion arrive as types 1 and 2, in that order.
        List<Integer> expected = new ArrayList<Integer>();
        expected.add(1);
        expected.add(2);
        assertEquals(expected, sharesReported(activity));
    }
}
