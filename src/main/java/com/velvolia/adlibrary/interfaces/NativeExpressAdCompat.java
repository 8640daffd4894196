/*
 * Chooses one of four native express ad platforms per construction from a stored load count, then
 * passes destroy, initViewGroup, loadAd and showAd to it. The constructor first records a time if
 * none exists, then resets the counts when the recorded time no longer equals
 * UIUtils.currentTime(). After that reset the rotation starts again from whatever count UIUtils
 * then returns.
 */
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
    private AdNativeExpressIpc adNativeExpressIpc;

    public NativeExpressAdCompat(Activity activity) {
        long nativeExpressAdTime = UIUtils.getRecordedTime(activity);
        // Zero stands for no recorded time; it is written first so the comparison below always has
        // a stored value.
        if (0 == nativeExpressAdTime) {
            //首次安装
            UIUtils.recordTime(activity);
            nativeExpressAdTime = UIUtils.getRecordedTime(activity);
        }

        //记录的时间与当前时间不一致时，重置次数
        if (nativeExpressAdTime != UIUtils.currentTime()) {
            UIUtils.resetAdCounts(activity);
        }
        int loadCount = UIUtils.getNativeExpressLoadCount(activity);
        // Order is 0 GDT, 1 TT, 2 KS, 3 BD. For example, count 6 gives 2, which picks KS, and
        // count 7 gives 3, which picks BD. A negative count matches no case and leaves the field
        // null.
        int adType = loadCount % 4;

        LogTools.log("NativeExpressadType=" + adType + "---次数---" + loadCount);

        //按次数轮流选择广告平台
        switch (adType) {
            case 0:
                adNativeExpressIpc = new GDTNativeExpressAd(activity);
                break;
            case 1:
                adNativeExpressIpc = new TTNativeExpressAd(activity);
                break;
            case 2:
                adNativeExpressIpc = new KSNativeExpressAd(activity);
                break;
            case 3:
                adNativeExpressIpc = new BDNativeExpressAd(activity);
                break;
        }

    }

    @Override
    public void destroy() {
        // Delegates destroy to the chosen platform; the other calls below forward in the same way.
        adNativeExpressIpc.destroy();
    }

    @Override
    public void initViewGroup(ViewGroup viewGroup) {
        adNativeExpressIpc.initViewGroup(viewGroup);
    }

    @Override
    public void loadAd(NativeExpressAdListener nativeExpressAdListener) {
        adNativeExpressIpc.loadAd(nativeExpressAdListener);
    }

    @Override
    public void showAd() {
        adNativeExpressIpc.showAd();
    }
}
