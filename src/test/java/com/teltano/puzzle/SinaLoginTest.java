/*
 * Follows a Sina login from TTZServer.loginBySina to the activity started in the Weibo app and
 * back. The activity result given back ends up as a SinaAuthResult, the last work queued for the
 * GL thread.
 */
package com.teltano.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SinaLoginTest {
    /** Logs in, and gives the Weibo app's answer back to the activity. */
    private static SinaAuthResult login(int resultCode, Intent answer) throws Exception {
        MainActivity activity = AppHost.launch("sina-device").get();
        TTZServer.loginBySina();
        // The login must start an activity in the Weibo app's package.
        Intent weibo = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sina.weibo", weibo.getPackage());
        // The answer's extras carry access_token and uid, the keys SinaAuthListener reads.
        shadowOf(activity).receiveResult(weibo, resultCode, answer);
        // Relies on the result being queued last; any later GL work would make the cast fail.
        Runnable last = activity.glThreadWork.get(activity.glThreadWork.size() - 1);
        return (SinaAuthResult) last;
    }

    @Test
    public void loginAnswerReachesTheGame() throws Exception {
        SinaAuthResult result = login(Activity.RESULT_OK,
                new Intent().putExtra("access_token", "weibo-token").putExtra("uid", "1001"));
        assertTrue(result.success);
        assertEquals("weibo-token", result.token);
        assertEquals("1001", result.openid);
    }

    @Test
    public void cancelledLoginReachesTheGameAsFailure() throws Exception {
        // A cancelled answer has no extras, so success is false and no token is passed.
        SinaAuthResult result = login(Activity.RESULT_CANCELED, null);
        assertFalse(result.success);
        assertNull(result.token);
    }
}
