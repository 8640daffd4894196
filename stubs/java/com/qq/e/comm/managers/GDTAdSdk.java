/* Stand-in for Tencent GDT (优量汇) SDK start-up: marks the SDK started (see adsdk.AdStandIn). */
package com.qq.e.comm.managers;

import android.content.Context;

import adsdk.AdStandIn;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
        AdStandIn.start("优量汇", context, appId);
    }
}
