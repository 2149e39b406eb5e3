/*
 * Runnable that uploadLevel posts to the UI thread; it starts a POST with the level JSON as the
 * raw body and reports only the success flag by callback id.
 */
package com.teltano.puzzle;

final class UploadRunnable implements Runnable {
    final String path;
    final String json;
    final int callbackId;

    UploadRunnable(String path, String json, int callbackId) {
        this.path = path;
        this.json = json;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        new LevelManager.HttpTask("POST", path, json, new LevelManager.NotifyCallback(callbackId)).execute();
    }
}
