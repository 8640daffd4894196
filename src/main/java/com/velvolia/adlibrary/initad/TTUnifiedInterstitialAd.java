/*
 * Loads either a full-screen video or an interstitial, using the same full-screen video request of
 * the ad SDK, chosen by the flag set in initWhetherFull. loadAd passes the activity and the flag
 * to the listener, picks the code id, requests the ad and raises a stored load counter. showAd and
 * destroy then work on what the listener holds. initWhetherFull must come before loadAd, since the
 * flag is read only there.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.velvolia.adlibrary.initipc.AdUnifiedInterstitialIpc;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkinit.TTAdManagerHolder;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class TTUnifiedInterstitialAd extends AdUnifiedInterstitialIpc {
    private Activity activity;
    /**
     * Defaults to false, so without initWhetherFull the interstitial code id is used.
     */
    private boolean fullScreen;
    private UnifiedInterstitialADListeners interstitialListener;
    private TTAdNative adNative;


    public TTUnifiedInterstitialAd(Activity activity) {
        super(activity);
        this.activity=activity;
        adNative=TTAdManagerHolder.get().createAdNative(activity);
    }

    @Override
    public void destroy() {
        // Before any loadAd there is no listener, and destroy does nothing.
        if (interstitialListener != null) {
            interstitialListener.destroy();
        }

    }

    @Override
    public void initWhetherFull(boolean fullScreen) {
        this.fullScreen=fullScreen;
    }

    @Override
    public void loadAd(UnifiedInterstitialADListeners unifiedInterstitialADListeners) {
        unifiedInterstitialADListeners.setActivity(activity);
        unifiedInterstitialADListeners.setWhetherFull(fullScreen);
        this.interstitialListener=unifiedInterstitialADListeners;
        // true selects the full-screen video code id and false the interstitial one; both go to
        // loadFullScreenVideoAd below.
        String SLOT_ID=fullScreen? SDKAdBuild.ttFullScreenVideoCodeId:SDKAdBuild.ttInterstitialCodeId;
        AdSlot adSlot = new AdSlot.Builder()
                //广告位ID
                .setCodeId(SLOT_ID)
                //期望个性化模板广告view的size,单位dp
                .setExpressViewAcceptedSize(500,500)
                //支持deeplink
                .setSupportDeepLink(true)
                .setOrientation(1)

                //用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，仅接入穿山甲SDK时为必传项
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, unifiedInterstitialADListeners.getTTFullScreenVideoAdListener());
        int count= UIUtils.getInterstitialLoadCount(activity);
        int newcount=count+1;
        UIUtils.setInterstitialLoadCount(activity, newcount);
    }

    @Override
    public void showAd() {
        // Skipped until the listener holds a loaded ad.
        if (interstitialListener.getTTFullScreenVideoAd() != null) {
            interstitialListener.getTTFullScreenVideoAd().showFullScreenVideoAd(activity);
        }
    }
}
