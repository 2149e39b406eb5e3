/*
 * Drives LevelManager's static calls as the native game would, and lets the queued network work
 * finish with AppHost.settle. It then checks the CallbackRunnable each callback id produced on the
 * GL thread, and the server's recorded state. It covers naming the player with and without a
 * token, uploading, listing, liking, timing and deleting levels. It also covers failures, which
 * must still answer the callback, and an unknown list type, which answers nothing.
 */
package com.teltano.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import stubs.server.AppHost;
import stubs.server.PuzzleServer;

/** The C++ game's calls into LevelManager, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
    /**
     * Set by each test before reported reads its GL work.
     */
    private MainActivity activity;

    /** What reached the GL thread for the callback id: "true", "false", or null for nothing. */
    private String reported(int callbackId) {
        // The last matching entry wins, so a second answer for the same id would replace the
        // first.
        String result = null;
        for (Runnable work : activity.glThreadWork)
            if (work instanceof CallbackRunnable && ((CallbackRunnable) work).callbackId == callbackId)
                result = String.valueOf(((CallbackRunnable) work).success);
        return result;
    }

    private JSONArray download(int type, File file, int callbackId) throws Exception {
        LevelManager.downloadLevels(type, file.getPath(), callbackId);
        AppHost.settle();
        assertEquals("true", reported(callbackId));
        // The downloaded file holds one JSON object whose levels array is the list asked for.
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getJSONArray("levels");
    }

    @Test
    public void playerNameIsSetAfterRegisteringWhenNeeded() throws Exception {
        activity = AppHost.launch("name-device").get();
        PuzzleServer server = AppHost.server();
        // The launch already registered a token, so naming needs no registration here.
        LevelManager.setUserName("Ann", 1);
        AppHost.settle();
        assertEquals("true", reported(1));
        assertEquals("Ann", server.names.get(LevelManager.getToken()));
        assertEquals("Ann", LevelManager.getUserName());

        // Removing the token makes setUserName register first and then name the new token.
        LevelManager.prefs().edit().remove("token").commit();
        assertFalse(LevelManager.isLoggedIn());
        LevelManager.setUserName("Bob", 2);
        AppHost.settle();
        assertEquals("true", reported(2));
        assertTrue(LevelManager.isLoggedIn());
        assertEquals("Bob", server.names.get(LevelManager.getToken()));
    }

    @Test
    public void playerNameFailsWhenRegistrationIsRefused() throws Exception {
        // A null device makes the server refuse registration at launch, so there is no token.
        activity = AppHost.launch(null).get();
        // Registration is refused again, so the callback gets false and no name is stored.
        LevelManager.setUserName("Cy", 3);
        AppHost.settle();
        assertEquals("false", reported(3));
        assertNull(LevelManager.getUserName());

        // an answer without its user saves no token, and the name still reports failure
        new TokenSaver(new UserNameSetter("Dee", 4)).onResult(true, "{}".getBytes("UTF-8"));
        assertEquals("false", reported(4));
        assertFalse(LevelManager.isLoggedIn());
    }

    /** On a device whose locale writes other digits, level ids in the paths stay ASCII. */
    @Test
    @Config(qualifiers = "ar")
    public void levelsAreUploadedListedLikedTimedAndDeleted() throws Exception {
        // The launch registers, so token below is the author the server should record.
        activity = AppHost.launch("levels-device").get();
        PuzzleServer server = AppHost.server();
        String token = LevelManager.getToken();
        File list = new File(activity.getFilesDir(), "list.json");

        // Id 0 uploads a new level. The server assigns its id, which is read back from list type
        // 5, the player's own levels.
        LevelManager.uploadLevel(0, "{\"name\":\"Spiral\"}", 10);
        AppHost.settle();
        assertEquals("true", reported(10));
        JSONObject mine = download(5, list, 11).getJSONObject(0);
        int id = mine.getInt("id");
        assertEquals("Spiral", mine.getString("name"));
        assertEquals(token, server.levels.get(id).author);

        // Uploading under an existing id replaces that level's JSON instead of adding a level.
        LevelManager.uploadLevel(id, "{\"name\":\"Spiral 2\"}", 12);
        // These four calls are queued together before one settle, and every callback must still
        // report true.
        LevelManager.likeLevel(id, 13);
        // With false the time is recorded on the shared level with this id; with true it goes to
        // built-in level 2.
        LevelManager.submitFinishTime(false, id, 42.5f, 14);
        LevelManager.submitFinishTime(true, 2, 30f, 15);
        AppHost.settle();
        for (int callbackId = 12; callbackId <= 15; callbackId++)
            assertEquals("true", reported(callbackId));
        assertEquals("Spiral 2", server.levels.get(id).json.getString("name"));
        // Times are stored per token; 42.5 comes back within 0.001.
        assertEquals(42.5, server.levels.get(id).times.get(token), 0.001);
        assertEquals(30.0, server.builtinTimes.get(2).get(token), 0.001);

        // List types 4, 3 and 2 each put this level first, and type 4 also shows its one like.
        JSONObject featured = download(4, list, 16).getJSONObject(0);
        assertEquals(id, featured.getInt("id"));
        assertEquals(1, featured.getInt("likes"));
        assertEquals(id, download(3, list, 17).getJSONObject(0).getInt("id"));
        assertEquals(id, download(2, list, 18).getJSONObject(0).getInt("id"));
        // Type 6 returns three entries on this server.
        assertEquals(3, download(6, list, 19).length());

        // Unlike and delete are queued together, and deletion removes the level from the server
        // entirely.
        LevelManager.unlikeLevel(id, 20);
        LevelManager.deleteMyLevel(id, 21);
        AppHost.settle();
        assertEquals("true", reported(20));
        assertEquals("true", reported(21));
        assertFalse(server.levels.containsKey(id));
    }

    @Test
    public void refusedCallsAndFailedDownloadsReportFailure() throws Exception {
        activity = AppHost.launch("errors-device").get();
        File list = new File(activity.getFilesDir(), "list.json");

        // A level that does not exist is refused, so the callback reports false.
        LevelManager.deleteMyLevel(9999, 30);
        // Type 7 is not a known list type: no callback is queued at all.
        LevelManager.downloadLevels(7, list.getPath(), 31);
        // The file cannot be created in a missing folder, so the download reports false.
        LevelManager.downloadLevels(5, new File(activity.getFilesDir(), "no/such/folder.json").getPath(), 32);
        // A token the server does not know makes an otherwise valid download fail.
        LevelManager.prefs().edit().putString("token", "forged").commit();
        LevelManager.downloadLevels(5, list.getPath(), 33);
        AppHost.settle();

        assertEquals("false", reported(30));
        assertNull(reported(31));
        assertEquals("false", reported(32));
        assertEquals("false", reported(33));
        // None of the failed downloads left a file behind.
        assertFalse(list.exists());
    }
}
