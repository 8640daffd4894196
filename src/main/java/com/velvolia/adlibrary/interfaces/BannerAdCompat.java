/*
 * Picks one banner platform each time it is constructed, alternating on a stored banner load
 * count, and then forwards every banner call to that platform's object. Before it reads the count,
 * the constructor makes sure a recorded time exists. It resets the counts when that time differs
 * from UIUtils.currentTime().
 */
package com.velvolia.adlibrary.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import com.velvolia.adlibrary.initad.GDTBannerAd;
import com.velvolia.adlibrary.initad.TTBannerAd;
import com.velvolia.adlibrary.initipc.AdBannerIpc;
import com.velvolia.adlibrary.initipc.BannerCompatIpc;
import com.velvolia.adlibrary.listener.BannerAdListener;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.velvolia.adlibrary.sdkutil.UIUtils;

/**
 * 横幅自动兼容顺序
 */
public class BannerAdCompat implements BannerCompatIpc {
    private AdBannerIpc adBannerIpc;

    public BannerAdCompat(Activity activity) {
        long bannerAdTime = UIUtils.getRecordedTime(activity);
        // A stored value of 0 means no time was recorded yet, so one is written and read back
        // before the comparison below.
        if (0 == bannerAdTime) {
            //首次安装
            UIUtils.recordTime(activity);
            bannerAdTime = UIUtils.getRecordedTime(activity);
        }

        //记录的时间与当前时间不一致时，重置次数
        if (bannerAdTime != UIUtils.currentTime()) {
            UIUtils.resetAdCounts(activity);
        }
        int loadCount = UIUtils.getBannerLoadCount(activity);
        // Two-way rotation: even counts pick GDT and odd counts pick TT. For example, count 5
        // gives 1, which picks TT. Java's % keeps the sign, so a negative count matches no case.
        int adType = loadCount % 2;

        LogTools.log("BanneradType=" + adType + "---次数---" + loadCount);

        //按次数轮流选择广告平台
        switch (adType) {
            case 0:
                adBannerIpc = new GDTBannerAd(activity);
                break;
            case 1:
                adBannerIpc = new TTBannerAd(activity);
                break;
        }

    }

    @Override
    public void initViewGroup(ViewGroup viewGroup) {
        // Each method delegates to the platform chosen in the constructor, with no other logic.
        adBannerIpc.initViewGroup(viewGroup);
    }

    @Override
    public void loadAd(BannerAdListener bannerAdListener) {
        adBannerIpc.loadAd(bannerAdListener);
    }

    @Override
    public void showAd() {
        adBannerIpc.showAd();
    }
}
