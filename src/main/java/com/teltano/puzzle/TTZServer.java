/*
 * Static bridge from the game activity to Sina Weibo login and stored puzzle preferences.
 * setActivity must run first, because preference access, login and result dispatch all use the
 * stored activity; loginBySina starts SSO authorization, and its outcome is posted through
 * dispatchSinaAuth onto the GL thread.
 */
package com.teltano.puzzle;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.teltano.sugar.GameActivity;

public class TTZServer
{
    static GameActivity activity;
    static SsoHandler ssoHandler;

    static void setActivity(GameActivity activity)
    {
        TTZServer.activity = activity;
    }

    static SharedPreferences getPuzzlePreferences()
    {
        // Fails with a NullPointerException if setActivity has not run yet.
        return activity.getSharedPreferences("puzzle", Context.MODE_PRIVATE);
    }


    public static String getSessionToken()
    {
        return LevelManager.getToken();
    }


    public static void loginBySina()
    {
        AuthInfo authInfo = new AuthInfo(activity, "YOUR_SINA_APP_KEY", "http://puzzlegame.example/api/puzzle/sinaLogin", "email,friendships_groups_read,follow_app_official_microblog");
        // Kept in a static field so the handler stays reachable after this method returns.
        ssoHandler = new SsoHandler(activity, authInfo);
        ssoHandler.authorize(new SinaAuthListener());
    }

    // Hands the authorization result to the native side on the GL thread.
    static void dispatchSinaAuth(boolean success, String token, String openid)
    {
        activity.runOnGLThread(new SinaAuthResult(success, token, openid));
    }

    static native void onSinaAuth(boolean success, String token, String openid);

}
