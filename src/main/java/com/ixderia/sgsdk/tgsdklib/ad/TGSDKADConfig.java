package com.ixderia.sgsdk.tgsdklib.ad;

/**
 * What the host asks an adapter for: the ad format and the scene it is shown in.
 */
public class TGSDKADConfig {
    public TGAdType type;
    public String scene;
}
