/*
 * Splash adapter contract: set the container, start a load with or without a fetch delay, then
 * show the loaded splash in that container.
 */
package com.velvolia.adlibrary.initipc;

import android.view.ViewGroup;

import com.velvolia.adlibrary.listener.SplashAdListener;

public interface SplashCompatIpc {
    void initViewGroup(ViewGroup viewGroup);
    /**
     * 拉去广告
     */
    void loadAd(int fetchDelay, SplashAdListener splashAdListener);

    /**
     * 拉去广告
     */
    void loadAd(SplashAdListener splashAdListener);
    /**
     * 展示广告
     */
    void showAd();
}
