/*
 * Stand-in for the YouAPPi ad SDK, an ad service that cannot be had here: the rewarded video ad,
 * which earns its reward when watched to the end.
 */
package com.youappi.ai.sdk.ads;

public class YARewardedVideoAd extends YAAd<YARewardedVideoAd.RewardedVideoAdListener> {

    public interface RewardedVideoAdListener extends YAInterstitialVideoAd.InterstitialVideoAdListener {
        void onRewarded(String adId);
    }

    public YARewardedVideoAd(String adUnitId, String appToken) {
        super(adUnitId, appToken);
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    void play() {
        listener.onVideoStart(adUnitId);
        listener.onVideoEnd(adUnitId);
        listener.onRewarded(adUnitId);
    }
}
