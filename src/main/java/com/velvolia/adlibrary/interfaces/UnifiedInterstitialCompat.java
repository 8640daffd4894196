/*
 * Creates one interstitial ad object for one of four platforms, chosen by the stored interstitial
 * load count, and forwards destroy, initWhetherFull, loadAd and showAd to it. The constructor
 * first makes sure a recorded time exists. It then resets every ad count through
 * UIUtils.resetAdCounts when that time differs from UIUtils.currentTime(). The count read
 * afterwards may already reflect that reset.
 */
package com.velvolia.adlibrary.interfaces;

import android.app.Activity;

import com.velvolia.adlibrary.initad.BDUnifiedInterstitialAd;
import com.velvolia.adlibrary.initad.GDTUnifiedInterstitialAd;
import com.velvolia.adlibrary.initad.KSUnifiedInterstitialAd;
import com.velvolia.adlibrary.initad.TTUnifiedInterstitialAd;
import com.velvolia.adlibrary.initipc.AdUnifiedInterstitialIpc;
import com.velvolia.adlibrary.initipc.UnifiedInterstitialCompatIpc;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.velvolia.adlibrary.sdkutil.UIUtils;

/**
 * 插屏自动用户顺序
 */
public class UnifiedInterstitialCompat implements UnifiedInterstitialCompatIpc {
    private AdUnifiedInterstitialIpc adUnifiedInterstitialIpc;

    public UnifiedInterstitialCompat(Activity activity) {
        long interstitialAdTime = UIUtils.getRecordedTime(activity);
        // A stored value of 0 is treated as first install: the time is written and read back so
        // the check below compares real values.
        if (0 == interstitialAdTime) {
            //首次安装
            UIUtils.recordTime(activity);
            interstitialAdTime = UIUtils.getRecordedTime(activity);
        }

        //记录的时间与当前时间不一致时，重置次数
        if (interstitialAdTime != UIUtils.currentTime()) {
            // The reset is shared with the other ad types, because each of them calls
            // resetAdCounts on the same check.
            UIUtils.resetAdCounts(activity);
        }
        // Read only after the possible reset, so a changed time gives the reset value.
        int loadCount = UIUtils.getInterstitialLoadCount(activity);
        // Four-way rotation: 0 GDT, 1 TT, 2 KS, 3 BD. For example, count 9 gives type 1, which
        // picks TT. A negative count leaves adUnifiedInterstitialIpc null.
        int adType = loadCount % 4;

        LogTools.log("UnifiedInterstitialadType=" + adType + "---次数---" + loadCount);

        //按次数轮流选择广告平台
        switch (adType) {
            case 0:
                adUnifiedInterstitialIpc = new GDTUnifiedInterstitialAd(activity);
                break;
            case 1:
                adUnifiedInterstitialIpc = new TTUnifiedInterstitialAd(activity);
                break;
            case 2:
                adUnifiedInterstitialIpc = new KSUnifiedInterstitialAd(activity);
                break;
            case 3:
                adUnifiedInterstitialIpc = new BDUnifiedInterstitialAd(activity);
                break;
        }

    }

    @Override
    public void destroy() {
        // Forwards destroy to the chosen platform object.
        adUnifiedInterstitialIpc.destroy();
    }

    @Override
    public void initWhetherFull(boolean whetherFull) {
        // Passes the full-screen flag to the platform object unchanged; this class holds no state
        // of its own besides the delegate.
        adUnifiedInterstitialIpc.initWhetherFull(whetherFull);
    }


    @Override
    public void loadAd(UnifiedInterstitialADListeners unifiedInterstitialADListeners) {
        // Forwards the listener to the platform picked in the constructor.
        adUnifiedInterstitialIpc.loadAd(unifiedInterstitialADListeners);
    }

    @Override
    public void showAd() {
        adUnifiedInterstitialIpc.showAd();
    }
}
