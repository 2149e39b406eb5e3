/*
 * Cocos2d-x activity that, when created, hands itself to the game helpers and starts analytics,
 * feedback and SDK startup in a fixed order, then pairs its resume and pause with the analytics
 * agent. Work arriving from other threads goes through small Runnable tasks: the feedback screen
 * opens on the UI thread, and reward notices go to the GL thread. When platform is set, it
 * receives activity results and banner-hide requests. The empty hooks onSdkInit and onExtraPause,
 * and shouldShowAds, are left for subclasses to override.
 */
package com.teltano.sugar;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity {
    /**
     * Created in onCreate and read by OpenFeedbackTask, so openFeedbackScreen must not run before
     * onCreate.
     */
    FeedbackAgent feedbackAgent;
    IWXAPI wxApi;
    Tencent tencentAuth;
    /**
     * May be null; both methods that use it skip the call in that case.
     */
    protected Platform platform;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The engine's own setup runs first, before any helper receives this activity.
        super.onCreate(savedInstanceState);
        Stats.init(this);

        // Sugar gets this activity before GameSetup and the third-party SDKs are initialised.
        Sugar.init(this);
        GameSetup.init();
        feedbackAgent = new FeedbackAgent(this);
        feedbackAgent.sync();
        MobclickAgent.updateOnlineConfig(this);
        // Automatic location is switched off before UMGameAgent.init, so the setting is already in
        // place when the agent starts.
        UMGameAgent.setAutoLocation(false);
        UMGameAgent.init(this);
        // SDK startup comes last, after analytics and feedback are ready.
        new SdkManager(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No platform means the result is handled only by the base activity.
        if (platform != null) {
            platform.onActivityResult(requestCode, resultCode, data);
        }
    }

    void openFeedbackScreen() {
        // Posted to the UI thread so the feedback screen is opened from there, whatever thread
        // calls this.
        runOnUiThread(new OpenFeedbackTask(this));
    }

    /**
     * Empty hook reached through SdkInitTask; subclasses override it.
     */
    protected void onSdkInit() {
    }

    protected boolean shouldShowAds() {
        return false;
    }

    protected void onExtraPause() {
    }

    public void notifyRewardCompleted() {
        // Posts to the GL thread so the reward callback reaches the game engine on its own thread.
        this.runOnGLThread(new RewardCompletedTask(this));
    }

    public void notifyRewardDismissed() {
        this.runOnGLThread(new RewardDismissTask(this));
    }

    protected void initWeChat(String appId) {
        // The true flag asks the WeChat SDK to check the app signature; registerApp then registers
        // the same id.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
    }

    protected void initTencent(String appId) {
        // Uses the application context rather than the activity itself.
        tencentAuth = Tencent.createInstance(appId, this.getApplicationContext());
    }

    protected void hideAdBanner() {
        if (platform != null) {
            platform.hideAdBanner();
        }
    }

    /**
     * Returns the UMENG_CHANNEL meta-data value, or null when the key is absent or the lookup
     * fails. metaData is null when the manifest declares no meta-data, and the resulting exception
     * is caught and logged like any other.
     */
    public String getUmengChannel() {
        String channelId = null;
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo info = pm.getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            channelId = info.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelId;
    }
}
