/* Stand-in for Pangle's reward video: shows the placeholder ad in a dialog; closing it verifies the reward. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import adsdk.AdStandIn;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        // Only show, bar click and close reach the listener here; Pangle also reports
        // onVideoComplete, onSkippedVideo and onVideoError.
        AdStandIn.open(activity, "穿山甲", listener::onAdShow, listener::onAdVideoBarClick, () -> {
            listener.onRewardVerify(true, 1, "奖励", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onAdShow();

        void onAdVideoBarClick();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onAdClose();
    }
}
