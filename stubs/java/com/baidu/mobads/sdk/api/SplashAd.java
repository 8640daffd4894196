/* Stand-in for Baidu's splash ad: loads, then shows the placeholder ad in the container. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import adsdk.AdStandIn;

public class SplashAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {
    }

    public void load() {
        AdStandIn.answer("百度", listener::onADLoaded, (code, msg) -> listener.onAdFailed(msg));
    }

    /**
     * The place id and request parameters are ignored here; Baidu's SDK uses them to fetch the
     * splash ad.
     */
    public void show(ViewGroup container) {
        container.addView(AdStandIn.view(context, "百度", listener::onAdPresent, listener::onAdClick, listener::onAdDismissed));
    }
}
