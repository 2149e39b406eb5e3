/*
 * Holds per-game library setup; for this game init does nothing.
 */
package com.teltano.sugar;

/** Per-game setup of the library, run once Sugar knows the activity. */
public class GameSetup {
    static void init() {
        // this game keeps the library's defaults: nothing to set up
    }
}
