/*
 * Stand-in for the YouAPPi ad SDK, an ad service that cannot be had here. It serves no ads: an ad
 * loads when the app token is not empty, and a show plays as watched to the end.
 */
package com.youappi.ai.sdk;

import android.content.Context;

import com.youappi.ai.sdk.ads.YAInterstitialAd;
import com.youappi.ai.sdk.ads.YAInterstitialVideoAd;
import com.youappi.ai.sdk.ads.YARewardedVideoAd;

public final class YouAPPi {
    private static YouAPPi instance;

    private final String appToken;

    private YouAPPi(String appToken) {
        this.appToken = appToken;
    }

    public static void init(Context context, String appToken) {
        instance = new YouAPPi(appToken);
    }

    public static YouAPPi getInstance() {
        return instance;
    }

    public YAInterstitialAd interstitialAd(String adUnitId) {
        return new YAInterstitialAd(adUnitId, appToken);
    }

    public YAInterstitialVideoAd interstitialVideoAd(String adUnitId) {
        return new YAInterstitialVideoAd(adUnitId, appToken);
    }

    public YARewardedVideoAd rewardedVideoAd(String adUnitId) {
        return new YARewardedVideoAd(adUnitId, appToken);
    }
}
