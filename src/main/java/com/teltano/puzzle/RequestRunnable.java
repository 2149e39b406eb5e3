/*
 * Runnable that LevelManager.request posts to the UI thread; run creates and executes a map-body
 * HttpTask there, because AsyncTask.execute must be called on the main thread.
 */
package com.teltano.puzzle;

import java.util.HashMap;

final class RequestRunnable implements Runnable {
    final String method;
    final String path;
    final HashMap params;
    final LevelManager.ResultCallback callback;

    RequestRunnable(String method, String path, HashMap params, LevelManager.ResultCallback callback) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A new task is created on every run because an AsyncTask instance can be executed only
        // once.
        new LevelManager.HttpTask(method, path, params, callback).execute();
    }
}
