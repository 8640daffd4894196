/*
 * Loads and plays a rewarded video through the ad SDK. loadAd keeps the listener, gives it the
 * activity and calls loadRewardVideo, which requests the configured code id and raises a stored
 * load counter. The listener receives the loaded ad, and showAd plays it over the activity only
 * once it exists, so showAd belongs after loadAd.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.velvolia.adlibrary.initipc.AdRewardVideoIpc;
import com.velvolia.adlibrary.listener.RewardVideoAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkinit.TTAdManagerHolder;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class TTRewardVideoAd extends AdRewardVideoIpc {
    private TTAdNative adNative;
    private Activity activity;
    /**
     * Set by loadAd and read by showAd; it stays null until loadAd has run.
     */
    private RewardVideoAdListener rewardListener;


    public TTRewardVideoAd(Activity activity) {
        super(activity);
        this.activity=activity;
        adNative=TTAdManagerHolder.get().createAdNative(activity);
    }

    private void loadRewardVideo(RewardVideoAdListener rewardVideoAdListener) {
        AdSlot adSlot = new AdSlot.Builder()
                //用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，仅接入穿山甲SDK时为必传项
                .setAdLoadType(TTAdLoadType.LOAD)

                //广告位ID
                .setCodeId(SDKAdBuild.ttRewardVideoCodeId)
                .build();
        adNative.loadRewardVideoAd(adSlot, rewardVideoAdListener.getRewardVideoAdListener());
        // The counter counts requests, not successes: it rises by one per call even if loading
        // later fails.
        int count= UIUtils.getRewardVideoLoadCount(activity);
        int newcount=count+1;
        UIUtils.setRewardVideoLoadCount(activity, newcount);
    }

    @Override
    public void loadAd(RewardVideoAdListener rewardVideoAdListener) {
        this.rewardListener=rewardVideoAdListener;
        rewardVideoAdListener.setActivity(activity);
        loadRewardVideo(rewardVideoAdListener);
    }

    @Override
    public void showAd() {
        // Nothing is played until the listener holds a loaded ad, so an early call just returns.
        if (rewardListener.getmttRewardVideoAd() == null) {
            return;
        }
        //设置激励视频的展示场景
        rewardListener.getmttRewardVideoAd().showRewardVideoAd(activity,  TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }
}
