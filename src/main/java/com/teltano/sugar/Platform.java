/*
 * Implemented per game; PuzzlePlatform, for example, forwards results to the Sina login handler
 * and shows no banner.
 */
package com.teltano.sugar;

import android.content.Intent;

/** What a game adds to GameActivity: where activity results go, and its ad banner. */
public interface Platform {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void hideAdBanner();
}
