/*
 * Result callback for a name change: it stores the name locally only after the server accepts it,
 * then reports the outcome by callback id.
 */
package com.teltano.puzzle;

final class UserNameCallback implements LevelManager.ResultCallback {
    final String name;
    final int callbackId;

    UserNameCallback(String name, int callbackId) {
        this.name = name;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(boolean success, byte[] data) {
        if (success) {
            LevelManager.prefs().edit().putString("userName", name).commit();
        }
        LevelManager.notifyCallback(callbackId, success);
    }
}
