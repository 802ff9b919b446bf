package com.ixderia.sgsdk.tgsdklib.ad;

/**
 * Ad formats of third-party platforms: interstitial video, native, rewarded video, and the two
 * interstitials CP and Pop.
 */
public enum TGAdType {
    TGAdType3rdVideo,
    TGAdType3rdNative,
    TGAdType3rdAward,
    TGAdType3rdCP,
    TGAdType3rdPop
}
