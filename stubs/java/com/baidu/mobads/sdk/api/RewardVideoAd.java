/* Stand-in for Baidu's reward video: shows the placeholder ad in a dialog; closing it verifies the reward. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adsdk.AdStandIn;

public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {
    }

    public void load() {
        AdStandIn.answer("百度", listener::onAdLoaded, (code, msg) -> listener.onAdFailed(msg));
    }

    /**
     * Every close here verifies the reward and reports a play scale of 1, however long the ad was
     * shown, unlike Baidu's SDK, which reports actual playback.
     */
    public void show() {
        AdStandIn.open(context, "百度", listener::onAdShow, listener::onAdClick, () -> {
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean reward);

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();
    }
}
