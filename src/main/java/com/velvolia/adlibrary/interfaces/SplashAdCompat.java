/*
 * Selects one of four splash ad platforms from the stored splash load count and forwards the
 * container, both load forms and showAd to it. It uses the same time check as the other ad types.
 * It records a time when none is stored and resets the counts when that time differs from
 * UIUtils.currentTime(), so the choice depends on both stored values.
 */
package com.velvolia.adlibrary.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import com.velvolia.adlibrary.initad.BDSplashAd;
import com.velvolia.adlibrary.initad.GDTSplashAd;
import com.velvolia.adlibrary.initad.KSSplashAd;
import com.velvolia.adlibrary.initad.TTSplashAd;
import com.velvolia.adlibrary.initipc.AdSplashIpc;
import com.velvolia.adlibrary.initipc.SplashCompatIpc;
import com.velvolia.adlibrary.listener.SplashAdListener;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.velvolia.adlibrary.sdkutil.UIUtils;

/**
 * 开屏自动用户顺序
 */
public class SplashAdCompat implements SplashCompatIpc {
    private AdSplashIpc adSplashIpc;

    public SplashAdCompat(Activity activity) {
        long splashAdTime = UIUtils.getRecordedTime(activity);
        // Zero means nothing was recorded, so the time is stored and read back before the
        // comparison.
        if (0 == splashAdTime) {
            //首次安装
            UIUtils.recordTime(activity);
            splashAdTime = UIUtils.getRecordedTime(activity);
        }

        //记录的时间与当前时间不一致时，重置次数
        if (splashAdTime != UIUtils.currentTime()) {
            UIUtils.resetAdCounts(activity);
        }
        //获取第N次点击广告
        int loadCount = UIUtils.getSplashLoadCount(activity);
        // Cycle of four: 0 GDT, 1 TT, 2 KS, 3 BD. For example, count 4 wraps to 0 and picks GDT
        // again, and count 3 picks BD. A negative count matches no case.
        int adType = loadCount % 4;
        LogTools.log("SplashadType=" + adType + "---次数---" + loadCount);

        switch (adType) {
            case 0:
                adSplashIpc = new GDTSplashAd(activity);
                break;
            case 1:
                adSplashIpc = new TTSplashAd(activity);
                break;
            case 2:
                adSplashIpc = new KSSplashAd(activity);
                break;
            case 3:
                adSplashIpc = new BDSplashAd(activity);
                break;
        }
    }

    @Override
    public void initViewGroup(ViewGroup viewGroup_contain) {
        adSplashIpc.initViewGroup(viewGroup_contain);
    }

    @Override
    public void loadAd(int fetchDelay, SplashAdListener splashAdListener) {
        // Passes fetchDelay to the platform unchanged; how it is used is up to that class.
        adSplashIpc.loadAd(fetchDelay, splashAdListener);
    }

    @Override
    public void loadAd(SplashAdListener splashAdListener) {
        // Form with no delay, forwarded as it stands.
        adSplashIpc.loadAd(splashAdListener);
    }

    @Override
    public void showAd() {
        adSplashIpc.showAd();
    }
}
