/* Stand-in for Tencent GDT's splash ad: fetches, then shows the placeholder ad in the container. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adsdk.AdStandIn;

public class SplashAD {
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener);
    }

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        //the ad stays valid for 30 minutes
        AdStandIn.answer("优量汇", () -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000),
                (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }

    public void showAd(ViewGroup container) {
        container.addView(AdStandIn.view(context, "优量汇", () -> {
            listener.onADPresent();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADDismissed));
    }
}
