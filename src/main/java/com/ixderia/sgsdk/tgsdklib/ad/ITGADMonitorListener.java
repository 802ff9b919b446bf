package com.ixderia.sgsdk.tgsdklib.ad;

/**
 * Set by the host on an adapter to follow fetch failures, skips and awards.
 */
public interface ITGADMonitorListener {
    void onADFetchFailed(String name, String reason);

    void onADSkip(String name);

    void onADAward(boolean couldReward, String name);
}
