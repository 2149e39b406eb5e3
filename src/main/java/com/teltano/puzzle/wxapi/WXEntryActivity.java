/*
 * Receives WeChat's answer intent, hands it to Sugar.handleWeChatIntent and finishes at once, so
 * it never stays on screen.
 */
package com.teltano.puzzle.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.teltano.sugar.Sugar;

/** WeChat answers a share here; the answer goes on to the game. */
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sugar.handleWeChatIntent(getIntent());
        finish();
    }
}
