/*
 * Loads a reward video through the KsAdSDK load manager and plays it from the ad object the
 * listener receives. loadAd issues the request and then keeps the listener. showAd reads the ad
 * back from the listener and plays it in this activity with a default play config.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.velvolia.adlibrary.initipc.AdRewardVideoIpc;
import com.velvolia.adlibrary.listener.RewardVideoAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class KSRewardVideoAd extends AdRewardVideoIpc {

    private Activity activity;
    private RewardVideoAdListener listener;
    public KSRewardVideoAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    private void loadRewardVideo(RewardVideoAdListener listener) {
        // The scene carries the slot id and a back URL, both passed to the SDK as given.
        final KsScene scene = new KsScene.Builder(SDKAdBuild.ksRewardVideoId).setBackUrl("ksad://returnback").build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, listener.getksrewardVideoAdListener());
        int numberAds = UIUtils.getRewardVideoLoadCount(activity);
        ++numberAds;
        UIUtils.setRewardVideoLoadCount(activity,numberAds);
    }
    @Override
    public void loadAd(RewardVideoAdListener listener) {
        listener.setActivity(activity);
        loadRewardVideo(listener);
        // Stored after the request is issued. showAd returns early while the listener or its ad is
        // still null.
        this.listener = listener;
    }

    @Override
    public void showAd() {
        if (listener == null){
            return;
        }
        final KsRewardVideoAd mRewardVideoAd = listener.getksrewardVideoAd();
        if (mRewardVideoAd == null) return;
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        mRewardVideoAd.showRewardVideoAd(activity,config);

    }
}
