package com.xiaomi.ad.common.pojo;

/**
 * Stand-in for the Xiaomi Mimo ad SDK's ad types (not served): the one the app asks for.
 */
public enum AdType {
    AD_BANNER
}
