/*
 * Keeps one shared SdkManager, created on the first getInstance call, and stores that call's
 * Context in a static field. initSDKAd then starts the four ad platform SDKs with that Context.
 * Later getInstance calls return the same object and ignore the Context they pass.
 */
package com.velvolia.adlibrary.initsdk;

import android.content.Context;

import com.velvolia.adlibrary.sdkinit.BDAdManagerHolder;
import com.velvolia.adlibrary.sdkinit.GDTAdManagerHolder;
import com.velvolia.adlibrary.sdkinit.KSAdManagerHolder;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkinit.TTAdManagerHolder;

/**
 * 自定义类控制初始化广告
 */
public class SdkManager {
    //自身对象
    private static SdkManager adSdkManager;
    private static Context mContext;
    private SDKAdBuild sdkAdBuild;

    private SdkManager(Context mContext) {
        SdkManager.mContext = mContext;
        if (sdkAdBuild == null) {
            sdkAdBuild = new SDKAdBuild();
        }
    }

    /**
     * Builds the instance only when none exists, so the Context given by the first caller is the
     * one every later initSDKAd run uses.
     */
    public static SdkManager getInstance(Context con) {
        if (adSdkManager == null) {
            adSdkManager = new SdkManager(con);
        }
        return adSdkManager;
    }

    /**
     * Calls each holder's init in a fixed order, GDT, TT, BD, then KS, all with the Context stored
     * at construction.
     */
    public void initSDKAd() {
        //优量汇
        GDTAdManagerHolder.init(mContext);
        //穿山甲
        TTAdManagerHolder.init(mContext);
        //百度
        BDAdManagerHolder.init(mContext);
        //快手
        KSAdManagerHolder.init(mContext);
    }
}
