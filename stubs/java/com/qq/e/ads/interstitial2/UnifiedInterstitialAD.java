/* Stand-in for Tencent GDT's interstitial (half or full screen): shows the placeholder ad in a dialog. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import adsdk.AdStandIn;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.answer("优量汇", () -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        }, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        AdStandIn.open(activity, "优量汇", () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADClosed);
    }

    public void destroy() {
    }
}
