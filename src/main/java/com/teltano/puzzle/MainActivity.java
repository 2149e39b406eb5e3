/*
 * Game activity that sets up the level client, server, platform, social SDKs, ads, push and update
 * checks at creation. It holds two ad providers: an interstitial shown from onSdkInit, and a
 * reward ad that is reloaded on resume, whose readiness answers shouldShowAds and which
 * onExtraPause shows.
 */
package com.teltano.puzzle;

import android.os.Bundle;
import android.util.Log;

import com.teltano.ads.AdProvider;
import com.teltano.ads.UnityRewardAd;
import com.teltano.sugar.GameActivity;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends GameActivity {
    private AdProvider interstitialAd;
    private AdProvider rewardAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A single catch covers all setup, so a failure leaves later fields such as interstitialAd
        // and rewardAd null; each override below checks for that.
        try {
            // Runs before super.onCreate, so LevelManager's static activity reference is set
            // before any base-class setup.
            LevelManager.init(this);

            super.onCreate(savedInstanceState);
            TTZServer.setActivity(this);
            platform = new PuzzlePlatform();

            initWeChat("YOUR_WECHAT_APP_ID");
            initTencent("YOUR_QQ_APP_ID");
            interstitialAd = AdProvider.create(this);
            rewardAd = new UnityRewardAd(this);

            PushAgent.getInstance(this).enable();
            PushAgent.getInstance(this).onAppStart();

            UmengUpdateAgent.update(this);
        } catch (Throwable t) {
            Log.e("XXX", "onCreate", t);
        }
    }

    @Override
    protected void onLoadNativeLibraries() {
        // On Android this loads the native library libgame.so.
        System.loadLibrary("game");
    }

    @Override
    protected void onSdkInit() {
        if (interstitialAd != null)
            interstitialAd.showAd();
    }

    @Override
    public void onResume() {
        super.onResume();

        // refresh reward ads
        if (rewardAd != null)
            rewardAd.loadAd();
    }

    @Override
    protected boolean shouldShowAds() {
        return rewardAd != null && rewardAd.isReady();
    }

    @Override
    protected void onExtraPause() {
        if (rewardAd != null)
            rewardAd.showAd();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Any throwable from the base save is discarded, so saving state never propagates an
        // exception.
        try {
            super.onSaveInstanceState(outState);
        } catch (Throwable t) {
        }
    }
}
