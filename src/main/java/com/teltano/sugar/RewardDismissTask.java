/*
 * Runnable, posted to the GL thread by GameActivity.notifyRewardDismissed, that reports a
 * dismissed reward ad through Sugar.nativeRewardAdDismiss.
 */
package com.teltano.sugar;

class RewardDismissTask implements Runnable {

    final GameActivity activity;

    RewardDismissTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Sugar.nativeRewardAdDismiss();
    }
}
