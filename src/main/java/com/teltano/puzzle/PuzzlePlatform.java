/*
 * Supplies the puzzle's Platform hooks. Activity results go to TTZServer's Sina handler when one
 * exists, and hiding the banner does nothing.
 */
package com.teltano.puzzle;

import android.content.Intent;

import com.teltano.sugar.Platform;

/** The puzzle's platform: Sina's single sign-on answers through activity results; no ad banner. */
final class PuzzlePlatform implements Platform {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while no handler is set are dropped.
        if (TTZServer.ssoHandler != null)
            TTZServer.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void hideAdBanner() {
    }
}
