/*
 * Carries a callback id and result onto the GL thread, where LevelManager.notifyCallback posts it,
 * and hands them to the native LevelManager.callback.
 */
package com.teltano.puzzle;

final class CallbackRunnable implements Runnable {
    final int callbackId;
    final boolean success;

    CallbackRunnable(int callbackId, boolean success) {
        this.callbackId = callbackId;
        this.success = success;
    }

    @Override
    public void run() {
        LevelManager.callback(callbackId, success);
    }
}
