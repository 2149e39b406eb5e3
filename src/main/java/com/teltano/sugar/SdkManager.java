/*
 * Runs at start. NoticeTask fetches an optional JSON notice in the background, and onPostExecute
 * shows it in UpdateNoticeDialog when it is non-empty. SdkInitTask then runs on the UI thread
 * whatever the outcome. The cookie saved by setCookie lives in the private "sugar" preferences and
 * goes out with every later notice request.
 */
package com.teltano.sugar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Starts the studio's services: asks the studio's server for an update notice, shows it when one
 * comes, then lets the game go on with its SDKs (SdkInitTask).
 */
public class SdkManager {
    private final GameActivity activity;

    public SdkManager(GameActivity activity) {
        this.activity = activity;
    }

    public void start() {
        new NoticeTask().execute();
    }

    /** Kept for the server: the next request sends it. */
    void setCookie(String cookie) {
        // commit writes synchronously, so a NoticeTask started right after already reads the new
        // value, as SugarTest relies on.
        prefs().edit().putString("cookie", cookie).commit();
    }

    private SharedPreferences prefs() {
        // The same preferences file Stats uses for its launch count.
        return activity.getSharedPreferences("sugar", Context.MODE_PRIVATE);
    }

    private class NoticeTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... args) {
            HttpURLConnection http = null;
            InputStream input = null;
            try {
                // The system property overrides the default notice address; the tests set it to
                // point at their own server.
                String address = System.getProperty("sugar.notice", "http://www.game-studio.example/notice");
                // The package name identifies the app; for the puzzle the query ends with
                // ?app=com.teltano.puzzle.
                http = (HttpURLConnection) new URL(address + "?app=" + activity.getPackageName()).openConnection();
                String cookie = prefs().getString("cookie", null);
                // No Cookie header is sent until setCookie has stored a non-empty value.
                if (!TextUtils.isEmpty(cookie))
                    http.setRequestProperty("Cookie", cookie);
                // Any status other than 200 means no notice, the same as a failure.
                if (http.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return null;
                input = http.getInputStream();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                IoUtils.copy(input, output);
                String text = output.toString("UTF-8").trim();
                // A blank body means no notice. Otherwise the body must be one JSON object, or the
                // parse throws and the catch returns null.
                return text.isEmpty() ? null : new JSONObject(text);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Cleanup runs on every return path, including the early non-200 return, where
                // input is still null.
                IoUtils.closeQuietly(input);
                if (http != null)
                    http.disconnect();
            }
        }

        @Override
        protected void onPostExecute(JSONObject notice) {
            // An empty object {} also shows nothing.
            if (notice != null && notice.length() > 0)
                new UpdateNoticeDialog(activity).setUpdateInfo(SdkManager.this, notice);
            // Runs whether or not a notice arrived, so the SDKs always start. Since onPostExecute
            // is already on the UI thread, runOnUiThread runs the task at once, while any dialog
            // is showing.
            activity.runOnUiThread(new SdkInitTask());
        }
    }
}
