package com.velvolia.adlibrary.sdkinit;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲初始化；get() gives the manager the TT adapters create their loaders from, so init must
 * have run before a TT adapter is built.
 */
public class TTAdManagerHolder {
    /**
     * Nothing is cached: each call asks TTAdSdk, so init must already have run.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        TTAdSdk.init(context, SDKAdBuild.ttAppId);
    }
}
