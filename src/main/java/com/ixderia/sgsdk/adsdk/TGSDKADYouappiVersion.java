/*
 * Abstract contract of the YouAPPi adapter: setup and checks against the app and the platform's
 * SGPROMO settings, the ad flow of preload, couldShow, show and reloadAd driven by a
 * TGSDKADConfig, and forwarding of the host activity's lifecycle and back events. Callbacks reach
 * the host through the listeners given to the three setters and the one passed to preload.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

/**
 * The members that the SDK's core calls on the YouAPPi adapter.
 */
public abstract class TGSDKADYouappiVersion {
    public abstract String name();

    public abstract void init(TGSDKAD adsdk);

    public abstract void cleanCache();

    public abstract boolean checkADSDK(TGSDKAD adsdk);

    /**
     * The tests expect true only when YouappiAppToken and YouappiRewardedVideoId both have values.
     */
    public abstract boolean checkParams(TGSDKAD adsdk);

    public abstract String platformId();

    /**
     * For the native type the tests expect onShowFailed with the reason "native not support". With
     * nothing loaded they expect no callback.
     */
    public abstract void show(Activity activity, TGSDKAD adsdk, TGSDKADConfig adconfig);

    public abstract void reloadAd(Activity activity, TGSDKAD adsdk);

    /**
     * The tests expect false for native, and false when the preload failed.
     */
    public abstract boolean couldShow(TGSDKADConfig adconfig);

    /**
     * The tests expect onVideoADLoaded for rewarded and interstitial video and onCPADLoaded for
     * CP. A failed load goes to the monitor listener's onADFetchFailed.
     */
    public abstract void preload(Activity activity, TGSDKAD adsdk, TGSDKADConfig adconfig, ITGPreloadListener listener);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void back(Activity activity);

    public abstract void setADListener(ITGADListener listener);

    public abstract void setRewardVideoADListener(ITGRewardVideoADListener listener);

    public abstract void setADMonitorListener(ITGADMonitorListener listener);
}
