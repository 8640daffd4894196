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
    private AdUnifiedInterstitialIpc adInteractionExpressIpc;

    public UnifiedInterstitialCompat(Activity activity) {
        // A stored value of 0 means first install; the time is recorded and read back.
        long bannerAdTime = UIUtils.getRecordedTime(activity);
        if (0 == bannerAdTime) {
            //首次安装
            UIUtils.recordTime(activity);
            bannerAdTime = UIUtils.getRecordedTime(activity);
        }

        //记录的时间与当前时间不一致时，重置次数
        if (bannerAdTime != UIUtils.currentTime()) {
            UIUtils.resetAdCounts(activity);
        }
        int AdClick = UIUtils.getInterstitialAdCount(activity);
        // Four-way rotation: 0 GDT, 1 TT, 2 KS, 3 BD. For example, count 9 gives type 1, which
        // picks TT. A negative count leaves adInteractionExpressIpc null.
        int adType = AdClick % 4;

        LogTools.log("UnifiedInterstitialadType=" + adType + "---次数---" + AdClick);

        //按次数轮流选择广告平台
        switch (adType) {
            case 0:
                adInteractionExpressIpc = new GDTUnifiedInterstitialAd(activity);
                break;
            case 1:
                adInteractionExpressIpc = new TTUnifiedInterstitialAd(activity);
                break;
            case 2:
                adInteractionExpressIpc = new KSUnifiedInterstitialAd(activity);
                break;
            case 3:
                adInteractionExpressIpc = new BDUnifiedInterstitialAd(activity);
                break;
        }

    }

    @Override
    public void destroy() {
        adInteractionExpressIpc.destroy();
    }

    @Override
    public void initWhetherFull(boolean whetherFull) {
        // Passes the full-screen flag through unchanged. Like every delegate here, it throws if no
        // platform was picked.
        adInteractionExpressIpc.initWhetherFull(whetherFull);
    }


    @Override
    public void loadAd(UnifiedInterstitialADListeners interactionExpressAdListeners) {
        adInteractionExpressIpc.loadAd(interactionExpressAdListeners);
    }

    @Override
    public void showAd() {
        adInteractionExpressIpc.showAd();
    }
}
