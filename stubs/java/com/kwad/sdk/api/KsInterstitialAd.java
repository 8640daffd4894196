/* Stand-in for Kuaishou's interstitial: shows the placeholder ad in a dialog. */
package com.kwad.sdk.api;

import android.app.Activity;

import adsdk.AdStandIn;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.open(activity, "快手", listener::onAdShow, listener::onAdClicked, listener::onAdClosed);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onAdShow();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
