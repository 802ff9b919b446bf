package com.ixderia.sgsdk.adsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;

/**
 * Checks that adapters make of the app and of their platform's settings. The host hands it the
 * app's context and the platform's TGSDKAD before it asks an adapter to check them.
 */
public final class TGSDKADSDKFactory {
    private static Context context;
    private static TGSDKAD adsdk;

    private TGSDKADSDKFactory() {
    }

    public static void init(Context appContext, TGSDKAD ad) {
        context = appContext;
        adsdk = ad;
    }

    /**
     * True when the platform's SGPROMO value for key is not empty.
     */
    public static boolean checkADSDKParams(String platform, String key) {
        if (TextUtils.isEmpty(adsdk.getFromSGPROMO(key))) {
            TGSDKUtil.warning(platform + " param [" + key + "] is missing");
            return false;
        }
        return true;
    }

    /**
     * True when the app's manifest declares the activity.
     */
    public static boolean checkADSDKActivity(String platform, String activityClassName) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, activityClassName), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            TGSDKUtil.warning(platform + " activity [" + activityClassName + "] is not declared in AndroidManifest.xml");
            return false;
        }
    }
}
