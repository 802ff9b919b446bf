/*
 * Stand-in for the YouAPPi ad SDK, an ad service that cannot be had here: why a load or a show
 * failed.
 */
package com.youappi.ai.sdk;

public enum YAErrorCode {
    NO_LOAD,
    NO_FILL,
    INVALID_TOKEN,
    AD_UNIT_INACTIVE,
    WARMING_UP,
    EXPIRED,
    SERVER_ERROR,
    PRELOAD_ERROR,
    AD_IS_ALREADY_SHOWING,
    PLAYBACK_ERROR,
    OTHER
}
