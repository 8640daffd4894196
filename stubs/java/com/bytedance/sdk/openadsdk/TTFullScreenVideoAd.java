/* Stand-in for Pangle's full-screen video (also its interstitial): shows the placeholder ad in a dialog. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adsdk.AdStandIn;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * onVideoComplete and onSkippedVideo never fire here, unlike Pangle.
     */
    public void showFullScreenVideoAd(Activity activity) {
        //the listener may be set just after this call, so it is read when each event happens
        AdStandIn.open(activity, "穿山甲", () -> listener.onAdShow(), () -> listener.onAdVideoBarClick(), () -> listener.onAdClose());
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
