/*
 * Stand-in for the YouAPPi ad SDK, an ad service that cannot be had here: the interstitial ad.
 */
package com.youappi.ai.sdk.ads;

import com.youappi.ai.sdk.YAErrorCode;

public class YAInterstitialAd extends YAAd<YAInterstitialAd.InterstitialAdListener> {

    public interface InterstitialAdListener {
        void onAdStarted(String adId);

        void onAdEnded(String adId);

        void onLoadSuccess(String adId);

        void onLoadFailure(String adId, YAErrorCode errorCode, Exception e);

        void onShowFailure(String adId, YAErrorCode errorCode, Exception e);

        void onCardShow(String adId);

        void onCardClick(String adId);

        void onCardClose(String adId);
    }

    public YAInterstitialAd(String adUnitId, String appToken) {
        super(adUnitId, appToken);
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
