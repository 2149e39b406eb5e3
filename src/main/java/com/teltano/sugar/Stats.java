/*
 * Counts launches: init reads "launches" from the private "sugar" preferences, adds one and
 * commits, so the first start stores 1.
 */
package com.teltano.sugar;

import android.content.Context;
import android.content.SharedPreferences;

/** The studio's play statistics: how often the game has started. */
public class Stats {
    static void init(GameActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("sugar", Context.MODE_PRIVATE);
        prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1).commit();
    }
}
