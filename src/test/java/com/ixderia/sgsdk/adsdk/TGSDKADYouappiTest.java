/*
 * Robolectric tests that drive the YouAPPi adapter the way the SDK's host would and check the
 * exact order of the callbacks it emits, recorded as lines in events. Each test builds settings
 * with host, which also points the factory at them, then preloads and shows by ad type.
 * rewardRules reads the adapter's private rewardedVideoAdListener by reflection to fire YouAPPi
 * events one at a time. The YouAPPi classes on the test classpath load whenever the app token is
 * not empty and play each show as watched to the end, which fixes the expected sequences.
 */
package com.ixderia.sgsdk.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixderia.sgsdk.tgsdklib.ad.TGAdType;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.youappi.ai.sdk.ads.YARewardedVideoAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TGSDKADYouappiTest {
    private Activity activity;
    private TGSDKADYouappi adapter;
    private TGSDKAD adsdk;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // A fully set-up activity is needed: the factory asks its context for the package manager,
        // and preload and show are handed this activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Plays the host: the TGSDKAD from key/value pairs, the factory, the adapter, its listeners. */
    private void host(String... keyValues) {
        Map<String, String> sgpromo = new HashMap<>();
        // keyValues alternates key and value, so an odd count throws
        // ArrayIndexOutOfBoundsException. A key left out is absent, and getFromSGPROMO turns that
        // into an empty string.
        for (int i = 0; i < keyValues.length; i += 2) {
            sgpromo.put(keyValues[i], keyValues[i + 1]);
        }
        adsdk = new TGSDKAD(sgpromo);
        // checkADSDKParams reads the factory's static adsdk, so the factory must point at these
        // settings before the adapter checks them. A second call to host replaces both the
        // settings and the adapter.
        TGSDKADSDKFactory.init(activity, adsdk);
        adapter = new TGSDKADYouappi();
        // One instance serves all three setters, so every callback lands in events in the order it
        // fires.
        HostListeners listeners = new HostListeners(events::add);
        adapter.setADListener(listeners);
        adapter.setRewardVideoADListener(listeners);
        adapter.setADMonitorListener(listeners);
    }

    private void hostAll() {
        host("YouappiAppToken", "token", "YouappiRewardedVideoId", "rv",
                "YouappiInterstitialVideoId", "iv", "YouappiInterstitialAdId", "ia");
    }

    private static TGSDKADConfig config(TGAdType type) {
        TGSDKADConfig config = new TGSDKADConfig();
        config.type = type;
        config.scene = "scene";
        return config;
    }

    private void preload(TGAdType type) {
        // A separate HostListeners instance takes the preload callbacks but writes to the same
        // events list, so loaded lines interleave with the rest in order.
        adapter.preload(activity, adsdk, config(type), new HostListeners(events::add));
    }

    private void show(TGAdType type) {
        adapter.show(activity, adsdk, config(type));
    }

    private YARewardedVideoAd.RewardedVideoAdListener rewardedListener() throws Exception {
        // The field is looked up by name, so a rename in TGSDKADYouappi fails only at run time,
        // with NoSuchFieldException.
        Field field = TGSDKADYouappi.class.getDeclaredField("rewardedVideoAdListener");
        field.setAccessible(true);
        return (YARewardedVideoAd.RewardedVideoAdListener) field.get(adapter);
    }

    @Test
    public void checkParamsNeedsTokenRewardedVideoIdAndDeclaredActivity() {
        host("YouappiAppToken", "token", "YouappiRewardedVideoId", "rv");
        assertTrue(adapter.checkParams(adsdk));
        // A class name that the manifest does not declare as an activity makes the factory's
        // lookup return false.
        assertFalse(TGSDKADSDKFactory.checkADSDKActivity("youappi", "com.youappi.ai.sdk.NoActivity"));

        host("YouappiRewardedVideoId", "rv");
        assertFalse(adapter.checkParams(adsdk));

        host("YouappiAppToken", "token");
        assertFalse(adapter.checkParams(adsdk));
    }

    @Test
    public void rewardedVideoPlaysAwardsAndLoadsTheNextOne() {
        hostAll();
        preload(TGAdType.TGAdType3rdAward);
        // With a non-empty token the load succeeds at once, so the loaded callback arrives before
        // preload returns.
        assertEquals(Arrays.asList("onVideoADLoaded youappi"), events);
        assertTrue(adapter.couldShow(config(TGAdType.TGAdType3rdAward)));

        events.clear();
        show(TGAdType.TGAdType3rdAward);
        // The show runs start, video start and end, reward, then end. The expected order has
        // completion and award reported first, then the reload, then onADClose, so the next ad is
        // loaded by the time the host sees the close.
        assertEquals(Arrays.asList("onShowSuccess youappi", "onADComplete youappi",
                "onADAwardSuccess youappi", "onADAward true youappi",
                "onVideoADLoaded youappi", "onADClose youappi"), events);
        // The reload inside the show is what makes the same type showable again at once.
        assertTrue(adapter.couldShow(config(TGAdType.TGAdType3rdAward)));
    }

    @Test
    public void interstitialVideoPlaysWithoutAward() {
        hostAll();
        preload(TGAdType.TGAdType3rdVideo);
        assertEquals(Arrays.asList("onVideoADLoaded youappi"), events);

        events.clear();
        show(TGAdType.TGAdType3rdVideo);
        // Same flow, but with no award callbacks, because the interstitial video never calls
        // onRewarded.
        assertEquals(Arrays.asList("onShowSuccess youappi", "onADComplete youappi",
                "onVideoADLoaded youappi", "onADClose youappi"), events);
    }

    @Test
    public void interstitialServesCpAndPopThroughOneAd() {
        hostAll();
        preload(TGAdType.TGAdType3rdCP);
        assertEquals(Arrays.asList("onCPADLoaded youappi"), events);
        // CP and Pop share one interstitial ad: loading for CP makes Pop showable, and showing Pop
        // reloads it for CP.
        assertTrue(adapter.couldShow(config(TGAdType.TGAdType3rdPop)));

        events.clear();
        show(TGAdType.TGAdType3rdPop);
        // The interstitial show fires only start and end, so no onADComplete appears here.
        assertEquals(Arrays.asList("onShowSuccess youappi", "onCPADLoaded youappi", "onADClose youappi"), events);
        assertTrue(adapter.couldShow(config(TGAdType.TGAdType3rdCP)));
    }

    @Test
    public void rewardRules() throws Exception {
        hostAll();
        preload(TGAdType.TGAdType3rdAward);
        YARewardedVideoAd.RewardedVideoAdListener played = rewardedListener();

        // An end with neither a click nor a reward fails the award before the close; a skip is reported.
        events.clear();
        // 40 is the percent completed. The expected lines report the skip but not the percent.
        played.onVideoSkipped("rv", 40);
        played.onAdEnded("rv");
        // Without a click or a reward, the end reloads first, then reports a false award and the
        // failure reason, then the close.
        assertEquals(Arrays.asList("onADSkip youappi", "onVideoADLoaded youappi",
                "onADAward false youappi", "onADAwardFailed youappi could not get reward",
                "onADClose youappi"), events);

        // A click and a reward in one show give one award success.
        events.clear();
        played.onCardClick("rv");
        played.onRewarded("rv");
        played.onAdEnded("rv");
        assertEquals(Arrays.asList("onADClick youappi", "onADAwardSuccess youappi", "onADAward true youappi",
                "onVideoADLoaded youappi", "onADClose youappi"), events);

        // The flags start afresh at the next show.
        events.clear();
        show(TGAdType.TGAdType3rdAward);
        // contains rather than equals, because only the award success matters here.
        assertTrue(events.contains("onADAwardSuccess youappi"));
    }

    @Test
    public void errors() {
        host("YouappiRewardedVideoId", "rv");
        preload(TGAdType.TGAdType3rdAward);
        // The reason joins the YAErrorCode name and the exception message with " : ". An empty
        // token means no loaded callback follows.
        assertEquals(Arrays.asList("onADFetchFailed youappi INVALID_TOKEN : the app token is empty"), events);
        assertFalse(adapter.couldShow(config(TGAdType.TGAdType3rdAward)));

        events.clear();
        show(TGAdType.TGAdType3rdAward);
        show(TGAdType.TGAdType3rdVideo);
        show(TGAdType.TGAdType3rdCP);
        // For the three served types, showing with nothing loaded forwards no callback at all.
        assertEquals(new ArrayList<String>(), events);

        show(TGAdType.TGAdType3rdNative);
        // Native is refused with a fixed reason, and couldShow stays false for it.
        assertEquals(Arrays.asList("onShowFailed youappi native not support"), events);
        assertFalse(adapter.couldShow(config(TGAdType.TGAdType3rdNative)));
    }
}
