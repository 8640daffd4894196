package com.velvolia.adlibrary.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import com.velvolia.adlibrary.initad.BDNativeExpressAd;
import com.velvolia.adlibrary.initad.GDTNativeExpressAd;
import com.velvolia.adlibrary.initad.KSNativeExpressAd;
import com.velvolia.adlibrary.initad.TTNativeExpressAd;
import com.velvolia.adlibrary.initipc.AdNativeExpressIpc;
import com.velvolia.adlibrary.initipc.NativeExpressCompatIpc;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.velvolia.adlibrary.sdkutil.UIUtils;

/**
 * 信息流自动兼容
 */
public class NativeExpressAdCompat implements NativeExpressCompatIpc {
    private AdNativeExpressIpc adBannerIpc;

    public NativeExpressAdCompat(Activity activity) {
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
        int AdClick = UIUtils.getNativeExpressAdCount(activity);
        // Four platforms rotate by count: 0 GDT, 1 TT, 2 KS, 3 BD. For example, count 6 gives type
        // 2, which picks KS. A negative count matches no case.
        int adType = AdClick % 4;

        LogTools.log("NativeExpressadType=" + adType + "---次数---" + AdClick);

        //按次数轮流选择广告平台
        switch (adType) {
            case 0:
                adBannerIpc = new GDTNativeExpressAd(activity);
                break;
            case 1:
                adBannerIpc = new TTNativeExpressAd(activity);
                break;
            case 2:
                adBannerIpc = new KSNativeExpressAd(activity);
                break;
            case 3:
                adBannerIpc = new BDNativeExpressAd(activity);
                break;
        }

    }

    @Override
    public void destroy() {
        // These delegates throw NullPointerException if the constructor picked no platform.
        adBannerIpc.destroy();
    }

    @Override
    public void initViewGroup(ViewGroup viewGroup) {
        adBannerIpc.initViewGroup(viewGroup);
    }

    @Override
    public void loadAd(NativeExpressAdListener bannerAdListener) {
        adBannerIpc.loadAd(bannerAdListener);
    }

    @Override
    public void showAd() {
        adBannerIpc.showAd();
    }
}
