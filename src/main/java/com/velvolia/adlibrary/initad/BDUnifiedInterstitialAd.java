/*
 * Loads and shows an express interstitial ad through the com.baidu.mobads SDK, choosing between
 * two ad slot ids with a full-screen flag. initWhetherFull sets that flag. loadAd reads it to pick
 * the id and also passes it to the listener. showAd and destroy act on the ExpressInterstitialAd
 * the last load created.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.velvolia.adlibrary.initipc.AdUnifiedInterstitialIpc;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class BDUnifiedInterstitialAd extends AdUnifiedInterstitialIpc {
    private Activity activity;
    private ExpressInterstitialAd interstitialAd;
    private boolean whetherFull;
    public BDUnifiedInterstitialAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void initWhetherFull(boolean whetherFull) {
        this.whetherFull = whetherFull;// 数据拉取前调用该方法
    }

    @Override
    public void loadAd(UnifiedInterstitialADListeners listener) {
        listener.setActivity(activity);
        listener.setWhetherFull(whetherFull);
        // With whetherFull true the full-screen id is used, otherwise the regular interstitial id.
        // The flag is false if initWhetherFull was never called.
        String apid = whetherFull?SDKAdBuild.bdFullInterstitialId:SDKAdBuild.bdInterstitialId;
        interstitialAd = new ExpressInterstitialAd(activity, apid);
        interstitialAd.setLoadListener(listener.getBDUnifiedInterstitialADListener());
        interstitialAd.setBidFloor(100);//设置底价
        interstitialAd.load();
        int numberAds = UIUtils.getInterstitialLoadCount(activity);
        ++numberAds;
        UIUtils.setInterstitialLoadCount(activity,numberAds);
    }

    @Override
    public void showAd() {
        // There is no ad object before the first load.
        if (interstitialAd == null) return;
        interstitialAd.show(activity);
    }
}
