/* Stand-in for Kuaishou's splash ad: its view is the placeholder ad (see adsdk.AdStandIn); a tap is a click, then the end. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adsdk.AdStandIn;

public class KsSplashScreenAd {
    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return AdStandIn.view(context, "快手", listener::onAdShowStart, listener::onAdClicked, listener::onAdShowEnd);
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onSkippedAd();
    }
}
