/*
 * Runnable, posted to the GL thread by GameActivity.notifyRewardCompleted, that reports a
 * completed reward ad through Sugar.nativeRewardAdCompleted.
 */
package com.teltano.sugar;

class RewardCompletedTask implements Runnable {

    final GameActivity activity;

    RewardCompletedTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Sugar.nativeRewardAdCompleted();
    }
}
