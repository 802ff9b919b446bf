package com.ixderia.sgsdk.tgsdklib;

import android.util.Log;

/**
 * Logging of the SDK and its adapters, under one tag.
 */
public final class TGSDKUtil {
    private static final String TAG = "TGSDK";

    private TGSDKUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
