/*
 * Covers the start-up notice and the feedback screen. The test server holds one notice per
 * package, and a launch shows it in a dialog whose buttons store a cookie, open a link or finish
 * the activity. The interstitial is still shown once whatever the notice.
 */
package com.teltano.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.teltano.puzzle.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AppHost;

/** The update notice at the start, and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class SugarTest {
    @After
    public void noNotice() throws Exception {
        // Notices and the system property outlive a test, so both are reset after each one.
        AppHost.server().notices.clear();
        System.setProperty("sugar.notice", AppHost.server().url("notice"));
    }

    private static int interstitialsShown(MainActivity activity) throws Exception {
        // Reads the shown count of the Google interstitial inside the activity's ad.
        return ((InterstitialAd) AppHost.field(AppHost.field(activity, "interstitialAd"), "interstitial")).shown;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeFromTheServerIsShownAndItsButtonsAct() throws Exception {
        // With force true the dialog is not cancelable. Each button's action picks its effect:
        // storing a cookie, opening a link, or exit.
        AppHost.server().notices.put("com.teltano.puzzle", "{\"title\":\"New version\",\"msg\":\"Update now\",\"force\":true,"
                + "\"btn1\":{\"title\":\"Later\",\"action\":\"set-cookie:seen=2\"},"
                + "\"btn2\":{\"title\":\"Get it\",\"action\":\"http://store.example/puzzle\"},"
                + "\"btn3\":{\"title\":\"Quit\",\"action\":\"exit\"}}");
        MainActivity activity = AppHost.launch("notice-device").get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New version", text(dialog, Resources.Id.title));
        assertEquals("Update now", text(dialog, Resources.Id.message));
        assertEquals("Later", text(dialog, Resources.Id.btn1));
        assertEquals("Get it", text(dialog, Resources.Id.btn2));
        assertEquals("Quit", text(dialog, Resources.Id.btn3));
        assertFalse(shadowOf(dialog).isCancelable());
        // The notice does not hold up the SDKs: the interstitial was still shown once.
        assertEquals(1, interstitialsShown(activity));

        // The cookie button closes the dialog and stores seen=2.
        dialog.findViewById(Resources.Id.btn1).performClick();
        assertFalse(dialog.isShowing());
        // A new notice request carries the stored cookie, which the server records.
        new SdkManager(activity).start();
        AppHost.settle();
        assertEquals("seen=2", AppHost.server().lastCookie);

        // A link action opens the link with ACTION_VIEW.
        dialog.findViewById(Resources.Id.btn2).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://store.example/puzzle", view.getDataString());

        // The exit action finishes the activity.
        dialog.findViewById(Resources.Id.btn3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noticeWithoutButtonsHidesThemAndTheirSeparators() throws Exception {
        // Both a missing button and a button with an empty title are hidden along with their
        // separators. Without force the dialog is cancelable.
        AppHost.server().notices.put("com.teltano.puzzle", "{\"msg\":\"Servers rest tonight\",\"btn2\":{\"title\":\"\"}}");
        AppHost.launch("notice-device");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Servers rest tonight", text(dialog, Resources.Id.message));
        assertTrue(shadowOf(dialog).isCancelable());
        for (int id : new int[] {Resources.Id.btn1, Resources.Id.separate1, Resources.Id.btn2,
                Resources.Id.separate2, Resources.Id.btn3, Resources.Id.separate3})
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
    }

    @Test
    public void failedOrEmptyAnswerShowsNothingAndTheSdksStillStart() throws Exception {
        MainActivity activity = AppHost.launch("notice-device").get();
        // No notice is stored for the package, so no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, interstitialsShown(activity));

        // An address the server does not serve makes the request fail; still nothing is shown and
        // the SDKs start.
        System.setProperty("sugar.notice", AppHost.server().url("no-such-service"));
        activity = AppHost.launch("notice-device").get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, interstitialsShown(activity));
    }

    @Test
    public void feedbackScreenIsAskedFor() throws Exception {
        MainActivity activity = AppHost.launch("feedback-device").get();
        // Opening feedback must start the conversation activity named below.
        Sugar.openFeedbackScreen();

        assertEquals("com.umeng.fb.ConversationActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
