/*
 * Adapts the YouAPPi ad SDK to the host ad framework's network interface for interstitial,
 * interstitial video and rewarded video ads, reporting under the name "youappi". preload()
 * initialises the SDK with the app token, builds the ad object for the requested type from its
 * configured unit id, attaches the matching listener and starts loading. show() resets the reward
 * flags and shows that object only if couldShow() finds it available. Three anonymous listeners
 * turn SDK callbacks into the framework's show, click, completion, close, load and failure events,
 * and each reloads its ad when the ad ends. The host listeners come from the setters and are
 * shared by all three ad kinds, so preload must run before show for any ad to appear.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.youappi.ai.sdk.YAErrorCode;
import com.youappi.ai.sdk.YouAPPi;
import com.youappi.ai.sdk.ads.YAInterstitialAd;
import com.youappi.ai.sdk.ads.YAInterstitialVideoAd;
import com.youappi.ai.sdk.ads.YARewardedVideoAd;

public class TGSDKADYouappi extends TGSDKADYouappiVersion {
    /**
     * Receives show success, show failure, click, completion and close events for every ad kind;
     * only setADListener assigns it.
     */
    private ITGADListener listener = null;
    /**
     * Assigned by preload; told when an interstitial finishes loading (as a CP load) or a video ad
     * finishes loading (as a video load).
     */
    private ITGPreloadListener preloadListener = null;
    private ITGRewardVideoADListener rewardAdListener = null;
    /**
     * Gets load failures, skips and the reward outcome, separately from the show listener.
     */
    private ITGADMonitorListener monitorListener = null;

    /**
     * Each ad object is built by preload for its type when a unit id is configured; while null,
     * couldShow returns false for that type.
     */
    private YAInterstitialAd interstitialAd;
    private YAInterstitialVideoAd interstitialVideoAd;
    private YARewardedVideoAd rewardedVideoAd;

    /**
     * Reset in show(); guards the success events so that onRewarded and onCardClick together fire
     * them only once per show.
     */
    private boolean hasCalledRewardEvent = false; // just called it once.
    /**
     * Reset in show(); onAdEnded reports a failed reward only while this is still false.
     */
    private boolean couldReward = false; // set once the ad was clicked or the reward was earned

    /**
     * Serves the CP and pop ad types; it has no video callbacks, so completion and skip are never
     * reported for these ads.
     */
    private YAInterstitialAd.InterstitialAdListener interstitialAdListener = new YAInterstitialAd.InterstitialAdListener() {

        @Override
        public void onAdStarted(String adId) {
            TGSDKUtil.debug("Youappi InterstitialAdListener onAdStarted: " + adId);
            // called when interstitial started showing.
            if (listener != null) {
                // Show success is reported when the ad starts playing, not when it loads.
                listener.onShowSuccess(name());
            }

        }

        @Override
        public void onAdEnded(String adId) {
            TGSDKUtil.debug("Youappi InterstitialAdListener onAdEnded: " + adId);
            // called when interstitial ended showing.
            if (interstitialAd != null) {
                // The ad is reloaded before close is reported, so a later show can find a fresh ad
                // once that load completes.
                interstitialAd.load();
            }
            if (listener != null) {
                listener.onADClose(name());
            }
        }

        @Override
        public void onLoadSuccess(String adId) {
            TGSDKUtil.debug("Yoappi InterstitialAdListener onLoadSuccess: " + adId);
            // called when interstitial ended loading successfully.
            if (preloadListener != null) {
                // Interstitial loads are reported to the preload listener as CP loads, not video
                // loads.
                preloadListener.onCPADLoaded(name());
            }

        }

        @Override
        public void onLoadFailure(String adId, YAErrorCode errorCode, Exception e) {
            // The reason joins the error code name from getYaErrorByCode with the exception
            // message, giving for example "NO_FILL : " followed by the message text.
            String reason = getYaErrorByCode(errorCode) + " : " + e.getLocalizedMessage();
            TGSDKUtil.debug("Youappi InterstitialAdListener onLoadFailure: " + reason);
            if (monitorListener != null) {
                // Load failures go only to the monitor listener; the show listener hears nothing
                // until a show fails.
                monitorListener.onADFetchFailed(name(), reason);
            }
        }

        @Override
        public void onShowFailure(String adId, YAErrorCode errorCode, Exception e) {
            String reason = getYaErrorByCode(errorCode) + " : " + e.getLocalizedMessage();
            TGSDKUtil.debug("Youappi InterstitialAdListener onShowFailure: " + reason);
            if (listener != null) {
                listener.onShowFailed(name(), reason);
            }

        }

        @Override
        public void onCardShow(String adId) {
            // called when async ad format started showing.
            TGSDKUtil.debug("Yoappi InterstitialAdListener onCardShow: " + adId);

        }

        @Override
        public void onCardClick(String adId) {
            // called when user clicked on the async ad ("Install now" button)
            TGSDKUtil.debug("Yoappi InterstitialAdListener onCardClick: " + adId);
            // A click on the install card is the only click the host is told about.
            if (listener != null) {
                listener.onADClick(name());
            }
        }

        @Override
        public void onCardClose(String adId) {
            // called when user closes the async ad ("close button")
            TGSDKUtil.debug("Yoappi InterstitialAdListener onCardClose: " + adId);

        }
    };

    /**
     * Serves the video ad type; it differs from the interstitial listener by reporting loads as
     * video loads and by forwarding skips and video end.
     */
    private YAInterstitialVideoAd.InterstitialVideoAdListener interstitialVideoAdListener = new YAInterstitialVideoAd.InterstitialVideoAdListener() {

        @Override
        public void onAdStarted(String adId) {
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onAdStarted: " + adId);
            // called when interstitial started showing.
            if (listener != null) {
                listener.onShowSuccess(name());
            }

        }

        @Override
        public void onAdEnded(String adId) {
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onAdEnded: " + adId);
            // called when interstitial ended showing.
            if (interstitialVideoAd != null) {
                interstitialVideoAd.load();
            }
            if (listener != null) {
                listener.onADClose(name());
            }
        }

        @Override
        public void onLoadSuccess(String adId) {
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onLoadSuccess: " + adId);
            // called when interstitial ended loading successfully.
            if (preloadListener != null) {
                // Video loads share onVideoADLoaded with the rewarded listener, so the preload
                // listener cannot tell the two apart by this call.
                preloadListener.onVideoADLoaded(name());
            }

        }

        @Override
        public void onLoadFailure(String adId, YAErrorCode errorCode, Exception e) {
            String reason = getYaErrorByCode(errorCode) + " : " + e.getLocalizedMessage();
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onLoadFailure: " + reason);
            if (monitorListener != null) {
                monitorListener.onADFetchFailed(name(), reason);
            }
        }

        @Override
        public void onShowFailure(String adId, YAErrorCode errorCode, Exception e) {
            String reason = getYaErrorByCode(errorCode) + " : " + e.getLocalizedMessage();
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onShowFailure: " + reason);
            if (listener != null) {
                listener.onShowFailed(name(), reason);
            }

        }

        @Override
        public void onCardShow(String adId) {
            // called when async ad format started showing.
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onCardShow: " + adId);

        }

        @Override
        public void onCardClick(String adId) {
            // called when user clicked on the async ad ("Install now" button)
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onCardClick: " + adId);
            if (listener != null) {
                listener.onADClick(name());
            }
        }

        @Override
        public void onCardClose(String adId) {
            // called when user closes the async ad ("close button")
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onCardClose: " + adId);

        }

        @Override
        public void onVideoSkipped(String adId, int percentCompleted) {
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onVideoSkipped: " + adId);
            if (monitorListener != null) {
                // A skip is reported only to the monitor, without the completion percent.
                monitorListener.onADSkip(name());
            }
        }

        @Override
        public void onVideoStart(String adId) {
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onVideoStart: " + adId);
        }

        @Override
        public void onVideoEnd(String adId) {
            TGSDKUtil.debug("Yoappi InterstitialVideoAdListener onVideoEnd: " + adId);
            // called when video ended playing.
            if (listener != null) {
                // Video end is reported as completion; the close event still follows later from
                // onAdEnded.
                listener.onADComplete(name());
            }

        }
    };

    /**
     * Besides the shared show, load and close events, decides the reward: either a card click or
     * an onRewarded call counts as earned for the current show.
     */
    private YARewardedVideoAd.RewardedVideoAdListener rewardedVideoAdListener = new YARewardedVideoAd.RewardedVideoAdListener() {

        @Override
        public void onAdStarted(String adId) {
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onAdStarted: " + adId);
            // called when rewarded video started showing.
            if (listener != null) {
                listener.onShowSuccess(name());
            }

        }

        @Override
        public void onAdEnded(String adId) {
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onAdEnded: " + adId);
            // called when rewarded video ended showing.
            if (rewardedVideoAd != null) {
                // Reloading first keeps a rewarded ad coming for the next show, whatever the
                // reward outcome below.
                rewardedVideoAd.load();
            }
            // Worked case: if the user closes the ad with neither an onRewarded call nor a card
            // click, couldReward is still false, so the monitor gets onADAward(false) and the
            // reward listener gets a failure before the close event; after a reward or click both
            // are skipped.
            if (monitorListener != null && !couldReward) {
                monitorListener.onADAward(false, name());
            }
            if (rewardAdListener != null && !couldReward) {
                rewardAdListener.onADAwardFailed(name(), "could not get reward");
            }
            if (listener != null) {
                listener.onADClose(name());
            }
        }

        @Override
        public void onLoadSuccess(String adId) {
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onLoadSuccess: " + adId);
            // called when rewarded video ended loading successfully.
            if (preloadListener != null) {
                preloadListener.onVideoADLoaded(name());
            }

        }

        @Override
        public void onLoadFailure(String adId, YAErrorCode errorCode, Exception e) {
            String reason = getYaErrorByCode(errorCode) + " : " + e.getLocalizedMessage();
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onLoadFailure: " + reason);
            if (monitorListener != null) {
                monitorListener.onADFetchFailed(name(), reason);
            }
        }

        @Override
        public void onShowFailure(String adId, YAErrorCode errorCode, Exception e) {
            String reason = getYaErrorByCode(errorCode) + " : " + e.getLocalizedMessage();
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onShowFailure: " + reason);
            if (listener != null) {
                listener.onShowFailed(name(), reason);
            }

        }

        @Override
        public void onCardShow(String adId) {
            // called when async ad format started showing.
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onCardShow: " + adId);

        }

        @Override
        public void onCardClick(String adId) {
            // called when user clicked on the async ad ("Install now" button)
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onCardClick: " + adId);
            //只有点击过才能够提供奖励
            couldReward = true;
            if (listener != null) {
                listener.onADClick(name());
            }
            // Only the first of onCardClick and onRewarded in a show sends success; for example
            // onRewarded followed by a card click yields one success event and one click event.
            if (!hasCalledRewardEvent) {
                hasCalledRewardEvent = true;
                if (rewardAdListener != null) {
                    rewardAdListener.onADAwardSuccess(name());
                }
                if (monitorListener != null) {
                    monitorListener.onADAward(true, name());
                }
            }

        }

        @Override
        public void onCardClose(String adId) {
            // called when user closes the async ad ("close button")
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onCardClose: " + adId);

        }

        @Override
        public void onVideoSkipped(String adId, int percentCompleted) {
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onVideoSkipped: " + adId + ", " + percentCompleted);
            if (monitorListener != null) {
                monitorListener.onADSkip(name());
            }
        }

        @Override
        public void onVideoStart(String adId) {
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onVideoStart: " + adId);

        }

        @Override
        public void onVideoEnd(String adId) {
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onVideoEnd: " + adId);
            // called when video ended playing.
            if (listener != null) {
                listener.onADComplete(name());
            }

        }

        @Override
        public void onRewarded(String adId) {
            TGSDKUtil.debug("Youappi RewardedVideoAdListener onRewarded: " + adId);
            // called when user earned a reward.
            couldReward = true;
            if (!hasCalledRewardEvent) {
                hasCalledRewardEvent = true;
                if (rewardAdListener != null) {
                    rewardAdListener.onADAwardSuccess(name());
                }
                if (monitorListener != null) {
                    monitorListener.onADAward(true, name());
                }
            }
        }
    };

    /**
     * Turns an SDK error code into its constant name for failure reasons; any code not listed
     * yields "unknow".
     */
    private String getYaErrorByCode(YAErrorCode errorCode) {
        String reason;
        switch (errorCode) {
            case NO_LOAD:
                reason = "NO_LOAD";
                break;
            case NO_FILL:
                reason = "NO_FILL";
                break;
            case INVALID_TOKEN:
                reason = "INVALID_TOKEN";
                break;
            case AD_UNIT_INACTIVE:
                reason = "AD_UNIT_INACTIVE";
                break;
            case WARMING_UP:
                reason = "WARMING_UP";
                break;
            case EXPIRED:
                reason = "EXPIRED";
                break;
            case SERVER_ERROR:
                reason = "SERVER_ERROR";
                break;
            case PRELOAD_ERROR:
                reason = "PRELOAD_ERROR";
                break;
            case AD_IS_ALREADY_SHOWING:
                reason = "AD_IS_ALREADY_SHOWING";
                break;
            case PLAYBACK_ERROR:
                reason = "PLAYBACK_ERROR";
                break;
            case OTHER:
                reason = "OTHER";
                break;
            default:
                reason = "unknow";
        }
        return reason;
    }

    @Override
    public String name() {
        // This name tags every event sent to the host listeners and every factory parameter check.
        return "youappi";
    }

    /**
     * Nothing is set up here; SDK initialisation happens in preload.
     */
    @Override
    public void init(final TGSDKAD adsdk) {

    }

    @Override
    public void cleanCache() {
        TGSDKUtil.debug(this.name() + " not support cleanCache");
    }

    @Override
    public boolean checkADSDK(TGSDKAD adsdk) {
        // Passes this network's name and the SDK's AdActivity class name to the factory's activity
        // check.
        return TGSDKADSDKFactory.checkADSDKActivity(name(), "com.youappi.ai.sdk.AdActivity");
    }

    @Override
    public boolean checkParams(TGSDKAD adsdk) {
        boolean result = true;

        // The checks stop at the first failure: app token, then rewarded video id, then the
        // activity; the interstitial unit ids are not required here, and an empty one only makes
        // preload skip that ad type.
        if (!TGSDKADSDKFactory.checkADSDKParams(name(), "YouappiAppToken")) {
            result = false;
        } else if (!TGSDKADSDKFactory.checkADSDKParams(name(), "YouappiRewardedVideoId")) {
            result = false;
        } else if (!checkADSDK(adsdk)) {
            result = false;
        }

        return result;
    }

    @Override
    public String platformId() {
        return ADPlatform.PLATFORM_YOUAPPI;
    }

    @Override
    public void show(final Activity activity, TGSDKAD adsdk, TGSDKADConfig adconfig) {

        String reason = "";

        // Reward state belongs to a single show, so both flags are cleared before any ad is shown.
        this.hasCalledRewardEvent = false;
        this.couldReward = false;

        switch (adconfig.type) {
            case TGAdType3rdVideo:
                // When no available ad exists, the method returns without sending any event.
                if (couldShow(adconfig)) {
                    this.interstitialVideoAd.show();
                }
                return;
            case TGAdType3rdNative:
                // Native ads are not offered, so this case and an unknown type fall through to the
                // show-failed report below.
                reason = "native not support";
                break;
            case TGAdType3rdAward:
                if (couldShow(adconfig)) {
                    this.rewardedVideoAd.show();
                }
                return;
            case TGAdType3rdCP:
            // CP and pop share the one interstitial object.
            case TGAdType3rdPop:
                if (couldShow(adconfig)) {
                    this.interstitialAd.show();
                }
                return;
            default:
                reason = "unknow ad type";
                break;
        }
        if (listener != null) {
            listener.onShowFailed(name(), reason);
        }
    }

    /**
     * Reloading is done instead by each listener's onAdEnded.
     */
    @Override
    public void reloadAd(Activity activity, TGSDKAD adsdk) {

    }

    @Override
    public boolean couldShow(TGSDKADConfig adconfig) {
        // True only when the object for the type exists and the SDK reports it available; native
        // and unknown types reach the default, log a warning and give false.
        boolean result = false;
        switch (adconfig.type) {
            case TGAdType3rdVideo:
                result = (interstitialVideoAd != null) && interstitialVideoAd.isAvailable();
                break;
            case TGAdType3rdAward:
                result = (rewardedVideoAd != null) && rewardedVideoAd.isAvailable();
                break;
            case TGAdType3rdCP:
            case TGAdType3rdPop:
                result = (interstitialAd != null) && interstitialAd.isAvailable();
                break;
            default:
                TGSDKUtil.warning(this.name() + " not support [" + adconfig.scene + "] AD type");
        }
        return result;
    }

    @Override
    public void preload(final Activity activity, final TGSDKAD adsdk, final TGSDKADConfig adconfig, ITGPreloadListener listener) {
        // A null listener keeps any earlier preload listener.
        if (listener != null) {
            preloadListener = listener;
        }

        final String appToken = adsdk.getFromSGPROMO("YouappiAppToken");

        // The SDK is initialised on every preload call, before any ad object is requested from its
        // instance.
        YouAPPi.init(activity, appToken);

        String adUnitId = "";
        // Each call with a configured id builds a fresh ad object for its type, replacing any
        // earlier one, and starts loading it; results arrive through the listener attached just
        // before load.
        switch (adconfig.type) {
            case TGAdType3rdVideo:
                adUnitId = adsdk.getFromSGPROMO("YouappiInterstitialVideoId");
                // An empty or missing unit id leaves the object as it was, null if never built, so
                // couldShow stays false for that type.
                if (!TextUtils.isEmpty(adUnitId)) {
                    interstitialVideoAd = YouAPPi.getInstance().interstitialVideoAd(adUnitId);
                    interstitialVideoAd.setInterstitialVideoAdListener(interstitialVideoAdListener);
                    interstitialVideoAd.load();
                }
                break;
            // No native ad is created; the SDK has still been initialised above.
            case TGAdType3rdNative:

                break;
            case TGAdType3rdAward:
                adUnitId = adsdk.getFromSGPROMO("YouappiRewardedVideoId");
                if (!TextUtils.isEmpty(adUnitId)) {
                    rewardedVideoAd = YouAPPi.getInstance().rewardedVideoAd(adUnitId);
                    rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
                    rewardedVideoAd.load();
                }
                break;
            case TGAdType3rdCP:
            case TGAdType3rdPop:
                adUnitId = adsdk.getFromSGPROMO("YouappiInterstitialAdId");
                if (!TextUtils.isEmpty(adUnitId)) {
                    interstitialAd = YouAPPi.getInstance().interstitialAd(adUnitId);
                    interstitialAd.setInterstitialAdListener(interstitialAdListener);
                    interstitialAd.load();
                }
                break;
            default:
        }
    }

    /**
     * The lifecycle and activity hooks from here down do nothing for this network.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void back(Activity activity) {
        //none available
    }

    /**
     * A null argument is ignored, so a listener once set cannot be cleared through this or the
     * other two setters.
     */
    @Override
    public void setADListener(ITGADListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void setRewardVideoADListener(ITGRewardVideoADListener listener) {
        if (listener != null) {
            rewardAdListener = listener;
        }

    }

    @Override
    public void setADMonitorListener(ITGADMonitorListener listener) {
        if (listener != null) {
            monitorListener = listener;
        }

    }
}
