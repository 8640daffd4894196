/*
 * Loads a reward video with the com.qq.e RewardVideoAD and plays it in this activity. loadAd gives
 * the listener the activity and then starts a new request, replacing any earlier ad object. showAd
 * plays the latest one.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;

import com.velvolia.adlibrary.initipc.AdRewardVideoIpc;
import com.velvolia.adlibrary.listener.RewardVideoAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class GDTRewardVideoAd extends AdRewardVideoIpc {
    private RewardVideoAD rewardVideoAd;
    private Activity activity;
    public GDTRewardVideoAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    private void loadRewardVideo(RewardVideoAdListener listener) {
        rewardVideoAd = new RewardVideoAD(activity,SDKAdBuild.gdtRewardVideoId, listener.getGDTADListener());
        rewardVideoAd.loadAD();
        // Counted per request, not per delivered ad.
        int numberAds = UIUtils.getRewardVideoLoadCount(activity);
        ++numberAds;
        UIUtils.setRewardVideoLoadCount(activity,numberAds);
    }
    @Override
    public void loadAd(RewardVideoAdListener listener) {
        listener.setActivity(activity);
        loadRewardVideo(listener);
    }

    @Override
    public void showAd() {
        // Skipped until a load has created the ad object.
        if (rewardVideoAd == null) return;
        rewardVideoAd.showAD(activity);
    }
}
