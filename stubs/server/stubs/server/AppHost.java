// Starts the app as Android would, under Robolectric, against the server stand-in on loopback.
package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;

import com.teltano.puzzle.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Boots the app under Robolectric against one shared PuzzleServer. launch calls server() first, so
 * the server exists and its URLs are in the system properties before MainActivity starts. It then
 * sets ANDROID_ID, runs setup and calls settle. settle lets queued background requests finish and
 * runs what they post to the main thread, and field reads any field by reflection.
 */
public final class AppHost {
    private static PuzzleServer server;

    /** The server stand-in, started once; the settings point the app at it. */
    public static PuzzleServer server() throws Exception {
        // Made on the first call and reused after that, so all launches share one server, with its
        // tokens, levels and request log.
        if (server == null) {
            server = new PuzzleServer(Files.readAllBytes(Paths.get("src/main/res/raw/builtin.json")));
            // url only prefixes the text, so the %s stays literal in the property.
            System.setProperty("puzzle.server", server.url("api/puzzle/%s"));
            System.setProperty("sugar.notice", server.url("notice"));
        }
        return server;
    }

    /** Launches MainActivity on a device with that ANDROID_ID, and lets its start finish. */
    public static ActivityController<MainActivity> launch(String androidId) throws Exception {
        server();
        // register gives one token per android_id, so reusing an id makes a later launch the same
        // player.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** A field of the app's, as the test reads it. */
    public static Object field(Object owner, String name) throws Exception {
        // Climbs from the runtime class until the field is found, or rethrows once Object has been
        // searched, so superclass fields are reached.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null)
                    throw e;
            }
        }
    }

    /** Waits for the requests under way and runs what they post to the main thread. */
    public static void settle() throws InterruptedException {
        // idle may run work that queues a further request, which only the next round waits for;
        // chains longer than four rounds stay unfinished.
        for (int i = 0; i < 4; i++) {
            final CountDownLatch done = new CountDownLatch(1);
            // The serial executor runs tasks one at a time in submission order, so this marker
            // runs only after every earlier task on it; other executors are not waited for.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    done.countDown();
                }
            });
            // A timeout is not reported; the round goes on anyway.
            done.await(10, TimeUnit.SECONDS);
            // Runs only messages due now; delayed posts, such as b_2's one-second fetch, stay
            // queued.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
