/*
 * Loads a reward video with the com.baidu.mobads RewardVideoAd and plays it on demand. loadAd
 * hands the activity to the listener and then issues the request. showAd plays whichever ad object
 * the latest load created.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.velvolia.adlibrary.initipc.AdRewardVideoIpc;
import com.velvolia.adlibrary.listener.RewardVideoAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class BDRewardVideoAd extends AdRewardVideoIpc {

    private RewardVideoAd rewardVideoAd;
    private Activity activity;

    public BDRewardVideoAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void loadRewardVideo(RewardVideoAdListener listener) {
        rewardVideoAd = new RewardVideoAd(activity, SDKAdBuild.bdRewardVideoId, listener.getBDRewardVideoAdListener(), false);
        rewardVideoAd.setBidFloor(100);
        rewardVideoAd.load();
        // Counted per request, not per delivered ad, e.g. a stored 2 becomes 3.
        int numberAds = UIUtils.getRewardVideoLoadCount(activity);
        ++numberAds;
        UIUtils.setRewardVideoLoadCount(activity, numberAds);
    }

    @Override
    public void loadAd(RewardVideoAdListener listener) {
        listener.setActivity(activity);
        loadRewardVideo(listener);
    }

    @Override
    public void showAd() {
        // Before any loadAd there is no ad object, so showing is skipped rather than failing.
        if (rewardVideoAd == null) return;
        rewardVideoAd.show();
    }
}
