package com.ixderia.sgsdk.adsdk;

/**
 * Ids of the ad platforms that the SDK serves through its adapters.
 */
public final class ADPlatform {
    public static final String PLATFORM_YOUAPPI = "youappi";

    private ADPlatform() {
    }
}
