// Stand-in for Umeng feedback: the feedback screen is the service's own, so it is only asked for.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /**
     * Does nothing here; Umeng's sync fetches new replies from its service.
     */
    public void sync() {
    }

    public void startFeedbackActivity() {
        Intent intent = new Intent().setClassName(context, "com.umeng.fb.ConversationActivity");
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
