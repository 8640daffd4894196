/* Stand-in for Pangle's load type: a real-time load or a preload. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
