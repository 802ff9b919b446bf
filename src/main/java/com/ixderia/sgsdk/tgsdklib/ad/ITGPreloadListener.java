package com.ixderia.sgsdk.tgsdklib.ad;

/**
 * Handed in by the host with preload; each callback names the platform.
 */
public interface ITGPreloadListener {
    void onCPADLoaded(String name);

    void onVideoADLoaded(String name);
}
