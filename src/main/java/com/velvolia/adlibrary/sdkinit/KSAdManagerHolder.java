/*
 * Initialises KsAdSDK with the context and the ksAppId kept in SDKAdBuild.
 */
package com.velvolia.adlibrary.sdkinit;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

/**
 * 快手初始化
 */
public class KSAdManagerHolder {
    public static void init(Context context) {
        KsAdSDK.init(context, SDKAdBuild.ksAppId);
    }
}
