/*
 * Follow-up run after registration that retries setUserName once a token exists and otherwise
 * reports failure, so a failed registration doesn't loop back into another one.
 */
package com.teltano.puzzle;

final class UserNameSetter implements Runnable {
    final String name;
    final int callbackId;

    UserNameSetter(String name, int callbackId) {
        this.name = name;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        if (LevelManager.isLoggedIn())
            LevelManager.setUserName(name, callbackId);
        else
            LevelManager.notifyCallback(callbackId, false);
    }
}
