/* Stand-in for Pangle (穿山甲) SDK start-up: marks the SDK started (see adsdk.AdStandIn) and gives its manager. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adsdk.AdStandIn;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, String appId) {
        AdStandIn.start("穿山甲", context, appId);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
