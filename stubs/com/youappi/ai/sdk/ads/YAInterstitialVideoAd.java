/*
 * Stand-in for the YouAPPi ad SDK, an ad service that cannot be had here: the interstitial video
 * ad.
 */
package com.youappi.ai.sdk.ads;

public class YAInterstitialVideoAd extends YAAd<YAInterstitialVideoAd.InterstitialVideoAdListener> {

    public interface InterstitialVideoAdListener extends YAInterstitialAd.InterstitialAdListener {
        void onVideoSkipped(String adId, int percentCompleted);

        void onVideoStart(String adId);

        void onVideoEnd(String adId);
    }

    public YAInterstitialVideoAd(String adUnitId, String appToken) {
        super(adUnitId, appToken);
    }

    public void setInterstitialVideoAdListener(InterstitialVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    void play() {
        listener.onVideoStart(adUnitId);
        listener.onVideoEnd(adUnitId);
    }
}
