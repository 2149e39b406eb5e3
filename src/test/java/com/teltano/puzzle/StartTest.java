/*
 * Checks what a launch leaves behind. Registration stores a token that the server knows and
 * TTZServer shares, and the built-in pack is copied once into app storage. The interstitial type
 * depends on the UMENG_CHANNEL meta-data. A refused registration must still finish the start, with
 * both ads and the pack in place.
 */
package com.teltano.puzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.teltano.ads.GoogleInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.server.AppHost;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static String interstitialFor(String channel) throws Exception {
        // Edits the installed package's meta-data, so the next launch reads the new channel.
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.teltano.puzzle").applicationInfo.metaData;
        if (channel == null)
            metaData.remove("UMENG_CHANNEL");
        else
            metaData.putString("UMENG_CHANNEL", channel);
        MainActivity activity = AppHost.launch("channel-device").get();
        // The class name is enough to tell which ad network was picked.
        return AppHost.field(activity, "interstitialAd").getClass().getSimpleName();
    }

    @Test
    public void startRegistersCopiesTheBuiltinPackAndPicksTheChannelsAd() throws Exception {
        MainActivity activity = AppHost.launch("start-device").get();

        String token = LevelManager.prefs().getString("token", null);
        assertTrue(AppHost.server().names.containsKey(token));
        assertEquals(token, TTZServer.getSessionToken());
        assertSame(activity, TTZServer.activity);
        File builtin = activity.getFileStreamPath("builtin");
        // The copy must match the raw resource byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/builtin.json")), Files.readAllBytes(builtin.toPath()));
        assertTrue(AppHost.field(activity, "interstitialAd") instanceof GoogleInterstitialAd);

        // copied once while the data version stands
        Files.write(builtin.toPath(), "kept".getBytes());
        // The file was overwritten first, so if its content survives the relaunch, no second copy
        // ran.
        AppHost.launch("start-device");
        assertEquals("kept", new String(Files.readAllBytes(builtin.toPath())));

        // One channel keeps Google's ad, while a different channel, or none at all, picks QQ's.
        assertEquals("GoogleInterstitialAd", interstitialFor("Amazon"));
        assertEquals("QqInterstitialAd", interstitialFor("Baidu"));
        assertEquals("QqInterstitialAd", interstitialFor(null));
    }

    @Test
    public void refusedRegistrationLeavesNoTokenAndTheStartEnds() throws Exception {
        // A null device makes the server refuse registration.
        MainActivity activity = AppHost.launch(null).get();

        assertNull(LevelManager.prefs().getString("token", null));
        // The ads and the pack are still set up, so a failed registration does not stop the start.
        assertNotNull(AppHost.field(activity, "interstitialAd"));
        assertNotNull(AppHost.field(activity, "rewardAd"));
        assertTrue(activity.getFileStreamPath("builtin").exists());
    }
}
