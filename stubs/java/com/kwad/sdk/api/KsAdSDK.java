/* Stand-in for Kuaishou (快手) ad SDK start-up: marks the SDK started (see adsdk.AdStandIn) and gives its loader. */
package com.kwad.sdk.api;

import android.content.Context;

import adsdk.AdStandIn;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, String appId) {
        AdStandIn.start("快手", context, appId);
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
