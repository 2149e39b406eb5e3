/*
 * Runnable that UnityRewardAd.isReady posts to the main thread; it stores b_2.b() into the owner's
 * rewarded field, then wakes the thread waiting on the owner's lock.
 */
package com.teltano.ads;

import com.unity3d.ads.android.b_2;

class RewardWaiter implements Runnable {
    final UnityRewardAd owner;

    RewardWaiter(UnityRewardAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // check Unity Ads status (runs in main thread)
        owner.rewarded = b_2.b();

        // wake the waiting thread
        synchronized (owner.lock) {
            owner.lock.notifyAll();
        }
    }
}
