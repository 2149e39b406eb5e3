/*
 * Runnable that asks the activity in Sugar.activity to hide the ad banner; GameActivity forwards
 * this to its platform when one is set.
 */
package com.teltano.sugar;

class HideAdBannerTask implements Runnable {

    @Override
    public void run() {
        Sugar.activity.hideAdBanner();
    }
}
