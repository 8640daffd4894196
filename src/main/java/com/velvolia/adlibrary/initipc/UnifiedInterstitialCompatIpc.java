/*
 * Interstitial adapter contract: choose full-screen or not before loading through a listener, then
 * show the ad, and destroy it when it is no longer needed.
 */
package com.velvolia.adlibrary.initipc;

import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;

public interface UnifiedInterstitialCompatIpc {
    void initWhetherFull(boolean fullScreen);

    /***
     * 销毁广告对象
     */
    public void destroy();

    /**
     * 加载广告
     */
    public void loadAd(UnifiedInterstitialADListeners unifiedInterstitialADListeners);

    /**
     * 展示广告
     */
    public void showAd();
}
