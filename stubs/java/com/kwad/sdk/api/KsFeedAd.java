/*
 * Stand-in for Kuaishou's feed ad: its view is the placeholder ad (see adsdk.AdStandIn); a tap is a
 * click, then the user's close through the dislike callback.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adsdk.AdStandIn;

public class KsFeedAd {
    private AdInteractionListener listener;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return AdStandIn.view(context, "快手", () -> listener.onAdShow(), () -> listener.onAdClicked(), () -> listener.onDislikeClicked());
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
