/*
 * Runnable, posted to the UI thread by openFeedbackScreen, that opens the feedback screen through
 * the activity's FeedbackAgent.
 */
package com.teltano.sugar;

class OpenFeedbackTask implements Runnable {

    /**
     * Its feedbackAgent must already exist, which holds once onCreate has run.
     */
    final GameActivity activity;

    OpenFeedbackTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.feedbackAgent.startFeedbackActivity();
    }
}
