/*
 * Initialises BDAdSdk with the context and the bdAppId kept in SDKAdBuild.
 */
package com.velvolia.adlibrary.sdkinit;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdSdk;

/**
 * 百度初始化
 */
public class BDAdManagerHolder {
    public static void init(Context context) {
        BDAdSdk.init(context, SDKAdBuild.bdAppId);
    }
}
