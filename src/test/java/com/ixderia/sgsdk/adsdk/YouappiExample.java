/*
 * Manual runner that builds the adapter's host from system properties and prints the SDK's log and
 * each callback to standard output. Every key in KEYS defaults to an empty string, so with no
 * properties set checkParams prints false and each load reports INVALID_TOKEN through
 * onADFetchFailed.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;

import com.ixderia.sgsdk.tgsdklib.ad.TGAdType;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host of the adapter, printing each callback, for the SGPROMO values and ad types
 * given as system properties. Not a test: run it with
 * {@code mvn -q test -Dtest=YouappiExample -DYouappiAppToken=... -Dtypes=TGAdType3rdAward}.
 */
@RunWith(RobolectricTestRunner.class)
public class YouappiExample {
    private static final String[] KEYS = {"YouappiAppToken", "YouappiRewardedVideoId",
            "YouappiInterstitialVideoId", "YouappiInterstitialAdId"};

    @Test
    public void run() {
        // Robolectric sends android.util.Log to ShadowLog, so pointing its stream at stdout shows
        // the factory's warnings beside the callback lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, String> sgpromo = new HashMap<>();
        for (String key : KEYS) {
            // An unset property is stored as "" rather than left absent; getFromSGPROMO reads both
            // as empty.
            sgpromo.put(key, System.getProperty(key, ""));
        }
        TGSDKAD adsdk = new TGSDKAD(sgpromo);
        TGSDKADSDKFactory.init(activity, adsdk);

        TGSDKADYouappi adapter = new TGSDKADYouappi();
        HostListeners listeners = new HostListeners(System.out::println);
        adapter.setADListener(listeners);
        adapter.setRewardVideoADListener(listeners);
        adapter.setADMonitorListener(listeners);
        System.out.println("checkParams: " + adapter.checkParams(adsdk));

        List<TGAdType> types = new ArrayList<>();
        // types is a comma-separated list of TGAdType names. Blank entries are skipped, so
        // "TGAdType3rdAward, TGAdType3rdCP" gives two types, and a misspelt name throws
        // IllegalArgumentException from valueOf.
        for (String name : System.getProperty("types", "").split(",")) {
            if (!name.trim().isEmpty()) {
                types.add(TGAdType.valueOf(name.trim()));
            }
        }
        // With no types given, every TGAdType runs in declaration order. Native is included, and
        // its show reports onShowFailed.
        for (TGAdType type : types.isEmpty() ? Arrays.asList(TGAdType.values()) : types) {
            TGSDKADConfig adconfig = new TGSDKADConfig();
            adconfig.type = type;
            adconfig.scene = "example";
            System.out.println("-- " + type);
            // Every type is preloaded, checked and shown on the same adapter, so the interstitial
            // reloaded by a CP show also serves the Pop that follows.
            adapter.preload(activity, adsdk, adconfig, listeners);
            System.out.println("couldShow: " + adapter.couldShow(adconfig));
            adapter.show(activity, adsdk, adconfig);
        }
    }
}
