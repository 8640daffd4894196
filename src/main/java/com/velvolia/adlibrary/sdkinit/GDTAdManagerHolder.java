/*
 * Initialises GDTAdSdk with the context and the gdtAppId kept in SDKAdBuild.
 */
package com.velvolia.adlibrary.sdkinit;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * 优量汇初始化
 */
public class GDTAdManagerHolder {
    public static void init(Context context) {
        GDTAdSdk.init(context, SDKAdBuild.gdtAppId);
    }
}
