/*
 * Runnable that calls the onSdkInit hook of the activity stored in Sugar.activity.
 */
package com.teltano.sugar;

class SdkInitTask implements Runnable {

    @Override
    public void run() {
        Sugar.activity.onSdkInit();
    }
}
