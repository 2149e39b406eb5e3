/*
 * Checks the ad flow of the launched puzzle activity. The interstitial chosen for the channel is
 * shown at start, and the QQ one is replaced by a new object after it closes. The reward video
 * makes shouldShowAds true once fetched, and queues reward or dismiss work on the GL thread
 * depending on how it ended.
 */
package com.teltano.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.teltano.puzzle.MainActivity;
import com.teltano.sugar.Sugar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.AppHost;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Names the queued GL tasks in order, so a test can compare the whole sequence as one string.
     */
    private static List<String> glWork(MainActivity activity) {
        List<String> names = new ArrayList<String>();
        for (Runnable work : activity.glThreadWork)
            names.add(work.getClass().getSimpleName());
        return names;
    }

    private static void fetchVideo() {
        // Advancing the main looper two seconds lets the pending video fetch finish, after which
        // shouldShowAds turns true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void interstitialIsShownAndAskedForAgainAfterItCloses() throws Exception {
        MainActivity activity = AppHost.launch("ads-device").get();
        InterstitialAd google = (InterstitialAd) AppHost.field(AppHost.field(activity, "interstitialAd"), "interstitial");
        // The Google interstitial is shown exactly once during launch and stays loaded afterwards.
        assertEquals(1, google.shown);
        assertTrue(google.isLoaded());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.teltano.puzzle").applicationInfo.metaData.putString("UMENG_CHANNEL", "Tencent");
        activity = AppHost.launch("ads-device").get();
        QqInterstitialAd qq = (QqInterstitialAd) AppHost.field(activity, "interstitialAd");
        InterstitialAD next = (InterstitialAD) AppHost.field(qq, "interstitial");
        // After showAd the old ad has been shown once, and the field now holds a different object,
        // the next ad requested.
        qq.showAd();
        assertEquals(1, next.shown);
        assertNotSame(next, AppHost.field(qq, "interstitial"));
    }

    @Test
    public void rewardVideoWatchedThroughRewardsAndSkippedDoesNot() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch("ads-device");
        MainActivity activity = controller.get();
        // Right after launch no video has been fetched, so no ad can be offered yet.
        assertFalse(Sugar.shouldShowAds());
        fetchVideo();
        assertTrue(Sugar.shouldShowAds());

        // Watched to the end, the video queues completion first and then dismissal. The used video
        // is gone, so shouldShowAds turns false.
        Sugar.extraPause();
        assertEquals("[RewardCompletedTask, RewardDismissTask]", glWork(activity).toString());
        assertFalse(Sugar.shouldShowAds());

        // Pausing and resuming the activity starts a new fetch.
        controller.pause().resume();
        fetchVideo();
        assertTrue(Sugar.shouldShowAds());

        // Cleared so that only the work from the calls below is counted.
        activity.glThreadWork.clear();
        UnityRewardAd rewardAd = (UnityRewardAd) AppHost.field(activity, "rewardAd");
        // The calls a and e are made directly on the reward ad. The only work they leave is
        // RewardDismissTask, with no RewardCompletedTask.
        rewardAd.a("rewardedVideoZone", true);
        rewardAd.e();
        assertEquals("[RewardDismissTask]", glWork(activity).toString());
    }
}
