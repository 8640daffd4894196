/* Stand-in for Tencent GDT's banner view: the placeholder ad (see adsdk.AdStandIn); it does not refresh. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import adsdk.AdStandIn;

public class UnifiedBannerView extends TextView {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        AdStandIn.look(this, "优量汇", listener::onADExposure, listener::onADClicked, listener::onADClosed);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        AdStandIn.answer("优量汇", listener::onADReceive, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }

    public void destroy() {
    }
}
