/*
 * Reward-ad provider that passes itself to b_2.a as the a_2 implementation and answers isReady by
 * having RewardWaiter query b_2 on the main thread; its listener methods forward e to the activity
 * as a dismissal and a, when not skipped, as a completion.
 */
package com.teltano.ads;

import android.util.Log;

import com.teltano.sugar.GameActivity;
import com.unity3d.ads.android.b_2;

public class UnityRewardAd extends AdProvider implements com.unity3d.ads.android.a_2 {
    /**
     * Shared with RewardWaiter, which writes rewarded on the main thread and notifies lock.
     */
    Object lock = new Object();
    boolean rewarded;

    public UnityRewardAd(GameActivity activity) {
        super(activity);

        b_2.a(activity, "YOUR_UNITY_GAME_ID", this);
        b_2.a(activity);
    }

    @Override
    public void loadAd() {
        b_2.a(activity);
    }

    @Override
    public boolean isReady() {
        activity.runOnUiThread(new RewardWaiter(this));

        // wait for the waiter to finish
        try {
            synchronized (lock) {
                // Waits at most 100 ms; if the waiter hasn't run by then, rewarded still holds the
                // value from an earlier call, or false before any call.
                lock.wait(100);
            }
        } catch (InterruptedException e) {
            Log.e("XXX", "InterruptedException", e);
        }

        return rewarded;
    }

    @Override
    public void showAd() {
        b_2.a("rewardedVideoZone");
        if (b_2.b())
            b_2.a();
    }

    @Override
    public void d() {
        Log.e("XXX", "onFetchFailed");
    }

    @Override
    public void e() {
        activity.notifyRewardDismissed();
    }

    @Override
    public void f() {
    }

    @Override
    public void a(String rewardItemKey, boolean skipped) {
        // A skipped reward sends nothing, so the activity hears only about rewards that were not
        // skipped.
        if (!skipped)
            activity.notifyRewardCompleted();
    }

    @Override
    public void g() {
    }
}
