/*
 * Chooses a reward video platform from a stored load count by cycling through four platforms, then
 * forwards loadAd and showAd to that choice. The constructor records a time on first use and
 * resets the counts whenever the recorded time differs from UIUtils.currentTime(). That keeps the
 * rotation tied to the current time value.
 */
package com.velvolia.adlibrary.interfaces;

import android.app.Activity;

import com.velvolia.adlibrary.initad.BDRewardVideoAd;
import com.velvolia.adlibrary.initad.GDTRewardVideoAd;
import com.velvolia.adlibrary.initad.KSRewardVideoAd;
import com.velvolia.adlibrary.initad.TTRewardVideoAd;
import com.velvolia.adlibrary.initipc.AdRewardVideoIpc;
import com.velvolia.adlibrary.initipc.RewardCompatIpc;
import com.velvolia.adlibrary.listener.RewardVideoAdListener;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.velvolia.adlibrary.sdkutil.UIUtils;

/**
 * 激励自动兼容
 */
public class RewardVideoCompat implements RewardCompatIpc {
    private AdRewardVideoIpc adRewardVideoIpc;

    public RewardVideoCompat(Activity activity) {
        long rewardVideoAdTime = UIUtils.getRecordedTime(activity);
        // No recorded time yet, so one is stored and read back before the reset check.
        if (0 == rewardVideoAdTime) {
            //首次安装
            UIUtils.recordTime(activity);
            rewardVideoAdTime = UIUtils.getRecordedTime(activity);
        }

        //记录的时间与当前时间不一致时，重置次数
        if (rewardVideoAdTime != UIUtils.currentTime()) {
            UIUtils.resetAdCounts(activity);
        }
        int loadCount = UIUtils.getRewardVideoLoadCount(activity);
        // Rotation is 0 GDT, 1 TT, 2 KS, 3 BD. For example, count 10 gives 2, which picks KS.
        // Negative counts give negative remainders and select nothing.
        int adType = loadCount % 4;

        LogTools.log("RewardVideoadType=" + adType + "---次数---" + loadCount);

        //按次数轮流选择广告平台
        switch (adType) {
            case 0:
                adRewardVideoIpc = new GDTRewardVideoAd(activity);
                break;
            case 1:
                adRewardVideoIpc = new TTRewardVideoAd(activity);
                break;
            case 2:
                adRewardVideoIpc = new KSRewardVideoAd(activity);
                break;
            case 3:
                adRewardVideoIpc = new BDRewardVideoAd(activity);
                break;
        }

    }

    @Override
    public void loadAd(RewardVideoAdListener rewardVideoAdListener) {
        // Passes the listener to the chosen platform; showAd below forwards with no checks of its
        // own.
        adRewardVideoIpc.loadAd(rewardVideoAdListener);
    }

    @Override
    public void showAd() {
        adRewardVideoIpc.showAd();
    }


}
