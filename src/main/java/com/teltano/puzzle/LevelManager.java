/*
 * Static client for the puzzle level server, plus first-run setup. init stores the activity that
 * every other method needs, registers for a session token if none is saved, and copies the bundled
 * level data into app storage. Public methods build a path and an optional JSON body and go
 * through request, which moves to the UI thread to start an HttpTask. The task's ResultCallback
 * runs on the worker thread, and most callbacks end in notifyCallback, which delivers a callback
 * id and success flag to native code on the GL thread. The token and user name live in the
 * "puzzle" SharedPreferences.
 */
package com.teltano.puzzle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.teltano.sugar.GameActivity;
import com.teltano.sugar.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class LevelManager {
    /**
     * Set by init and read by prefs, request and registration; every other method assumes init has
     * already run.
     */
    static GameActivity activity;

    static void init(GameActivity activity) {
        LevelManager.activity = activity;
        // A null callback means nothing runs after registration finishes.
        registerIfNeeded(null);

        copyBuiltin(activity, "builtin");
    }

    @SuppressWarnings("resource")
    private static void copyBuiltin(Context context, String filename) {
        // getFileStreamPath rejects names containing a path separator, hence the replacement of
        // '/' with '_'.
        File file = context.getFileStreamPath(filename.replace('/', '_'));
        // The copy is skipped only when the file exists and dVer is 2; a missing file, or a stored
        // version other than 2 (default 0), copies again and overwrites.
        if (file.exists() && getDataVersion() == 2)
            return;

        Log.d("XXX", "Copying builtin");
        InputStream remote = null;
        OutputStream local = null;
        try {
            remote = context.getResources().openRawResource(R.raw.builtin);
            local = new FileOutputStream(file);
            IoUtils.copy(remote, local);
            local.flush();

            // The version is recorded only after the copy and flush succeed, so an IOException
            // leaves dVer unchanged and the next init retries the copy.
            setDataVersion();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(remote);
            IoUtils.closeQuietly(local);
        }
    }

    private static final int getDataVersion() {
        return prefs().getInt("dVer", 0);
    }

    private static final void setDataVersion() {
        prefs().edit().putInt("dVer", 2).commit();
    }

    /**
     * Invoked on the HttpTask worker thread, not the UI thread; data is null whenever success is
     * false.
     */
    interface ResultCallback {
        /**
         * @param success indicates whether request has been successfully completed
         * @param data    response data, may or may not be JSON
         */
        void onResult(boolean success, byte[] data);
    }

    /**
     * Ignores the response body and forwards only the success flag.
     */
    static class NotifyCallback implements ResultCallback {
        private int callbackId;

        NotifyCallback(int callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onResult(boolean success, byte[] data) {
            notifyCallback(callbackId, success);
        }
    }

    static void get(String path, ResultCallback callback) {
        request("GET", path, null, callback);
    }

    static void post(String path, HashMap map, ResultCallback callback) {
        request("POST", path, map, callback);
    }

    static void delete(String path, ResultCallback callback) {
        request("DELETE", path, null, callback);
    }

    /**
     * AsyncTask.execute must be called on the main thread, so the task is created and started
     * inside a runnable posted there; the network work itself always runs on the task's worker.
     */
    static void request(String method, String path, HashMap map, ResultCallback callback) {
        activity.runOnUiThread(new RequestRunnable(method, path, map, callback));
    }

    static void registerIfNeeded(Runnable callback) {
        // Registers only when no token, or an empty one, is stored; if a token exists nothing is
        // sent and callback never runs.
        if (TextUtils.isEmpty(getToken())) {
            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("android_id", androidId);
            // TokenSaver saves the token, then runs callback whether or not registration
            // succeeded.
            post("register/a", map, new TokenSaver(callback));
        }
    }

    static SharedPreferences prefs() {
        return activity.getSharedPreferences("puzzle", Context.MODE_PRIVATE);
    }

    static String getToken() {
        return prefs().getString("token", null);
    }

    /**
     * Returns null for text that isn't valid JSON; data must be non-null, because new String
     * throws on null.
     */
    static JSONObject parseJson(byte[] data) {
        JSONObject json = null;
        try {
            String text = new String(data, "UTF-8");
            json = new JSONObject(text);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static boolean isLoggedIn() {
        // An empty token counts as logged out; TokenSaver stores one when the response lacks
        // sessionToken.
        return !TextUtils.isEmpty(getToken());
    }

    public static String getUserName() {
        return prefs().getString("userName", null);
    }

    public static void setUserName(final String userName, final int callbackId) {
        // When logged out, this registers first, and UserNameSetter then either retries this
        // method with the new token or reports failure.
        if (!isLoggedIn()) {
            registerIfNeeded(new UserNameSetter(userName, callbackId));
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", userName);
            post("myName", map, new UserNameCallback(userName, callbackId));
        }
    }

    /**
     * @param type type of list
     * @return key for the list, or null if {@code type} is invalid
     */
    private static String getListKey(int type) {
        // Maps types 2 to 6 to server paths; for example 3 gives "hotLevels", while 1, 7 or any
        // other value gives null.
        String key = null;
        switch (type) {
        case 2:
            key = "recentLevels";
            break;
        case 3:
            key = "hotLevels";
            break;
        case 4:
            key = "featuredLevels";
            break;
        case 5:
            key = "myLevels";
            break;
        case 6:
            key = "builtinLevels";
            break;
        default:
            break;
        }
        return key;
    }

    public static void downloadLevels(final int type, final String filePath, final int callbackId) {
        String key = getListKey(type);
        // An unknown type returns without ever notifying callbackId.
        if (key == null)
            return;

        get(key, new LevelDownloadCallback(filePath, callbackId));
    }

    public static void deleteMyLevel(final int expLevelId, final int callbackId) {
        // Locale.US keeps %d in ASCII digits; for example, id 42 gives "myLevel/42".
        delete(String.format(Locale.US, "myLevel/%d", expLevelId), new NotifyCallback(callbackId));
    }

    public static void likeLevel(final int expLevelId, final int callbackId) {
        // With a null map the POST has no body and no Content-Type header.
        post(String.format(Locale.US, "level/%d/like", expLevelId), null, new NotifyCallback(callbackId));
    }

    public static void unlikeLevel(final int expLevelId, final int callbackId) {
        post(String.format(Locale.US, "level/%d/unlike", expLevelId), null, new NotifyCallback(callbackId));
    }

    public static void uploadLevel(final int expLevelId, final String json, final int callbackId) {
        String path;
        // A positive id targets "myLevel/<id>"; 0 or a negative id posts to "levels" instead.
        if (expLevelId > 0)
            path = String.format(Locale.US, "myLevel/%d", expLevelId);
        else
            path = "levels";
        // Uses the String-body HttpTask, so the caller's JSON is sent as given rather than rebuilt
        // from a map.
        activity.runOnUiThread(new UploadRunnable(path, json, callbackId));
    }

    public static void submitFinishTime(final boolean skip, final int expLevelId, final float time,
            final int callbackId) {
        String path;
        // skip selects the builtinLevel path; otherwise the same id goes under level.
        if (skip)
            path = String.format(Locale.US, "builtinLevel/%d/t", expLevelId);
        else
            path = String.format(Locale.US, "level/%d/t", expLevelId);

        HashMap<String, Float> data = new HashMap<String, Float>();
        // HttpTask serializes this map through JSONObject, so a time of 12.5 gives the body
        // {"t":12.5}.
        data.put("t", time);
        post(path, data, new NotifyCallback(callbackId));
    }

    static void notifyCallback(int callbackId, boolean success) {
        // Most result paths end here, so the native callback runs on the GL thread rather than on
        // the worker thread that produced the result.
        activity.runOnGLThread(new CallbackRunnable(callbackId, success));
    }

    static native void callback(int callbackId, boolean success);

    /**
     * Performs one HTTP exchange per instance; body holds JSON text or null, and a null body means
     * nothing is written to the request.
     */
    static class HttpTask extends AsyncTask<Void, Void, Void> {
        private String method;
        private String path;
        private String body;
        private ResultCallback callback;

        HttpTask(String method, String path, HashMap map, ResultCallback callback) {
            this.method = method;
            this.path = path;
            if (map != null) {
                // A map such as the registration one becomes its JSON object text, for example
                // {"android_id": ...}.
                JSONObject data = new JSONObject(map);
                this.body = data.toString();
            }
            this.callback = callback;
        }

        HttpTask(String method, String path, String body, ResultCallback callback) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... args) {
            HttpURLConnection http = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;

            Void result = null;
            try {
                // path fills the %s of the format from system property puzzle.server, or of the
                // built-in default, so "hotLevels" becomes the last path segment.
                URL url = new URL(String.format(System.getProperty("puzzle.server", "https://api.puzzle-server.example/api/puzzle/%s"), path));
                http = (HttpURLConnection) url.openConnection();
                http.setRequestMethod(method);
                http.setDoInput(true);

                // include session token
                String token = getToken();
                // The header is omitted when no token is stored, which is the case for the
                // registration request.
                if (!TextUtils.isEmpty(token))
                    http.setRequestProperty("X-TTZ-SESSION-TOKEN", token);

                if (body != null) {
                    http.setRequestProperty("Content-Type", "application/json");
                    http.setDoOutput(true);
                    outputStream = http.getOutputStream();
                    outputStream.write(body.getBytes("UTF-8"));
                    // The output is closed after the write, so the body is complete before
                    // getResponseCode reads the response.
                    IoUtils.closeQuietly(outputStream);
                }

                // Only 200 counts as success; any other status, such as 201 or 204, reports
                // failure with null data.
                if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    result = reportResult(false, null);
                    return result;
                }

                inputStream = http.getInputStream();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                IoUtils.copy(inputStream, output);
                result = reportResult(true, output.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();

                result = reportResult(false, null);
            } finally {
                IoUtils.closeQuietly(inputStream);
                IoUtils.closeQuietly(outputStream);
                if (http != null)
                    http.disconnect();
            }

            return result;
        }

        /**
         * Runs the callback on this worker thread and returns null as the task's Void result.
         */
        private Void reportResult(boolean success, byte[] data) {
            if (callback != null)
                callback.onResult(success, data);
            return null;
        }
    }
}
