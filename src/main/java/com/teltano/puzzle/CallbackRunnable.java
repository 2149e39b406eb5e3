package com.teltano.puzzle;

final class CallbackRunnable implements Runnable {
    final int callbackId;
    final boolean finalSuccess;

    CallbackRunnable(int callbackId, boolean success) {
        this.callbackId = callbackId;
        this.finalSuccess = success;
    }

    @Override
    public void run() {
        LevelManager.callback(callbackId, finalSuccess);
    }
}
