/*
 * Stand-in for the YouAPPi ad SDK, an ad service that cannot be had here: what its three ad
 * formats share. An ad loads when the app token is not empty; a show uses the ad up and plays it
 * as watched to the end.
 */
package com.youappi.ai.sdk.ads;

import com.youappi.ai.sdk.YAErrorCode;

abstract class YAAd<L extends YAInterstitialAd.InterstitialAdListener> {
    final String adUnitId;
    private final String appToken;
    private boolean available = false;
    L listener;

    YAAd(String adUnitId, String appToken) {
        this.adUnitId = adUnitId;
        this.appToken = appToken;
    }

    public void load() {
        available = false;
        if (appToken == null || appToken.isEmpty()) {
            listener.onLoadFailure(adUnitId, YAErrorCode.INVALID_TOKEN, new IllegalStateException("the app token is empty"));
            return;
        }
        available = true;
        listener.onLoadSuccess(adUnitId);
    }

    public void show() {
        if (!available) {
            listener.onShowFailure(adUnitId, YAErrorCode.NO_LOAD, new IllegalStateException("ad unit " + adUnitId + " is not loaded"));
            return;
        }
        available = false;
        listener.onAdStarted(adUnitId);
        play();
        listener.onAdEnded(adUnitId);
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * What a format plays between the start and the end of a show.
     */
    void play() {
    }
}
