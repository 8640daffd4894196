/*
 * Rewarded video adapter contract: load through a listener first, then show the loaded video.
 */
package com.velvolia.adlibrary.initipc;

import com.velvolia.adlibrary.listener.RewardVideoAdListener;

public interface RewardCompatIpc {
    /**
     * 加载广告
     */
    public void loadAd(RewardVideoAdListener rewardVideoAdListener);
    /**
     * 展示广告
     */
    public void showAd();
}
