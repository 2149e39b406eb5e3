/*
 * Result callback for downloadLevels that saves a successful response body to the target file and
 * then reports the outcome by callback id.
 */
package com.teltano.puzzle;

import com.teltano.sugar.IoUtils;

final class LevelDownloadCallback implements LevelManager.ResultCallback {
    final String fileName;
    final int callbackId;

    LevelDownloadCallback(String fileName, int callbackId) {
        this.fileName = fileName;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(boolean success, byte[] data) {
        // A failed write turns a successful download into a reported failure; a failed request
        // writes nothing.
        if (success)
            success = IoUtils.writeFile(fileName, data);
        LevelManager.notifyCallback(callbackId, success);
    }
}
