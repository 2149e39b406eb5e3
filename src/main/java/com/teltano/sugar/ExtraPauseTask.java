/*
 * Runnable that calls the onExtraPause hook of the activity stored in Sugar.activity.
 */
package com.teltano.sugar;

class ExtraPauseTask implements Runnable {

    @Override
    public void run() {
        Sugar.activity.onExtraPause();
    }
}
