// The start run: the app launched under Robolectric with the server stand-in, and what it did.
// mvn -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false
package stubs.server;

import com.teltano.puzzle.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Launches MainActivity once as device start-run-device and prints, rather than asserts, what the
 * start left behind. That is the requests the server got, the stored token, the built-in pack
 * file, the channel with the class held in interstitialAd, and the work queued for the GL thread.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void start() throws Exception {
        MainActivity activity = AppHost.launch("start-run-device").get();
        PuzzleServer server = AppHost.server();
        System.out.println("server stand-in at " + server.url("") + " got: " + server.requests);
        System.out.println("session token saved: "
                + activity.getSharedPreferences("puzzle", 0).getString("token", null));
        // getFileStreamPath names a path whether or not the file exists, and a missing file prints
        // length 0.
        File builtin = activity.getFileStreamPath("builtin");
        System.out.println("built-in pack: " + builtin + ", " + builtin.length() + " bytes");
        System.out.println("channel " + activity.getUmengChannel() + ": "
                + AppHost.field(activity, "interstitialAd").getClass().getSimpleName());
        // The work was only stored by runOnGLThread, not run, and an anonymous class prints an
        // empty simple name.
        for (Runnable work : activity.glThreadWork)
            System.out.println("posted to the GL thread: " + work.getClass().getSimpleName());
    }
}
