/*
 * Carries one Sina login outcome as a Runnable, which the tests find queued for the GL thread, and
 * hands it to TTZServer.onSinaAuth when run.
 */
package com.teltano.puzzle;

final class SinaAuthResult implements Runnable {
    final boolean success;
    final String token;
    /**
     * Holds the Weibo uid, passed on as openid.
     */
    final String openid;

    SinaAuthResult(boolean success, String token, String openid) {
        this.success = success;
        this.token = token;
        this.openid = openid;
    }

    @Override
    public void run() {
        TTZServer.onSinaAuth(success, token, openid);
    }
}
