/* Stand-in for Baidu's interstitial (half or full screen): shows the placeholder ad in a dialog. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adsdk.AdStandIn;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    /**
     * Context and place id are ignored here, whereas Baidu's SDK loads its ad for that place.
     */
    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {
    }

    public void load() {
        AdStandIn.answer("百度", listener::onADLoaded, listener::onNoAd);
    }

    public void show(Activity activity) {
        AdStandIn.open(activity, "百度", listener::onADExposed, listener::onAdClick, listener::onAdClose);
    }

    public void destroy() {
    }
}
