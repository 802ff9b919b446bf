package com.ixderia.sgsdk.tgsdklib.ad;

/**
 * Set by the host on an adapter; each callback names the platform.
 */
public interface ITGADListener {
    void onShowSuccess(String name);

    void onShowFailed(String name, String reason);

    void onADClick(String name);

    void onADComplete(String name);

    void onADClose(String name);
}
