/* Stand-in for Baidu (百度) ad SDK start-up: marks the SDK started (see adsdk.AdStandIn). */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adsdk.AdStandIn;

public class BDAdSdk {
    public static void init(Context context, String appsid) {
        AdStandIn.start("百度", context, appsid);
    }
}
