/*
 * Loads and shows a com.qq.e UnifiedInterstitialAD in either full-screen or regular form, chosen
 * by the flag initWhetherFull sets. loadAd reads the flag to pick the slot id and the matching
 * load call. showAd reads it again to pick the matching show call, so the flag should not change
 * between the two.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;

import com.velvolia.adlibrary.initipc.AdUnifiedInterstitialIpc;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GDTUnifiedInterstitialAd extends AdUnifiedInterstitialIpc {
    private Activity activity;
    private boolean whetherFull;
    private UnifiedInterstitialAD interstitialAd;
    public GDTUnifiedInterstitialAd(Activity activity) {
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
        this.whetherFull = whetherFull;//在调用loadAd方法前设置
    }

    @Override
    public void loadAd(UnifiedInterstitialADListeners listener) {
        listener.setActivity(activity);
        listener.setWhetherFull(whetherFull);
        String apid = whetherFull?SDKAdBuild.gdtFullInterstitialId:SDKAdBuild.gdtInterstitialId;
        interstitialAd = new UnifiedInterstitialAD(activity, apid, listener.getUnifiedInterstitialADListener());
        // Example: whetherFull true picks the full-screen id and loadFullScreenAD; false picks the
        // regular id and loadAD.
        if (whetherFull){
            interstitialAd.loadFullScreenAD();
        }else {
            interstitialAd.loadAD();
        }

        int numberAds = UIUtils.getInterstitialLoadCount(activity);
        ++numberAds;
        UIUtils.setInterstitialLoadCount(activity,numberAds);
    }

    @Override
    public void showAd() {
        if (interstitialAd == null) return;
        // Must match the load branch above. A full-screen ad is shown against this activity, and a
        // regular one with show().
        if (whetherFull){
            interstitialAd.showFullScreenAD(activity);
        }else {
            interstitialAd.show();
        }
    }
}
