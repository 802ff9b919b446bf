package com.ixderia.sgsdk.tgsdklib.ad;

/**
 * Set by the host on an adapter to learn whether a rewarded video earned its reward.
 */
public interface ITGRewardVideoADListener {
    void onADAwardSuccess(String name);

    void onADAwardFailed(String name, String reason);
}
