/*
 * Registration callback that saves user.sessionToken from the response as the "token" preference,
 * then always runs the follow-up, whether or not the request succeeded.
 */
package com.teltano.puzzle;

import org.json.JSONObject;

final class TokenSaver implements LevelManager.ResultCallback {
    final Runnable next;

    TokenSaver(Runnable next) {
        this.next = next;
    }

    @Override
    public void onResult(boolean success, byte[] data) {
        if (success) {
            JSONObject json = LevelManager.parseJson(data);
            if (json != null && json.optJSONObject("user") != null) {
                // optString yields an empty string when sessionToken is missing, and isLoggedIn
                // treats that as logged out.
                String token = json.optJSONObject("user").optString("sessionToken");
                LevelManager.prefs().edit().putString("token", token).commit();
            }
        }
        if (next != null)
            next.run();
    }
}
