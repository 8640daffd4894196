/* Stand-in for Tencent GDT's interstitial callbacks. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADClicked();

    void onADExposure();

    void onADOpened();

    void onADClosed();

    void onADLeftApplication();

    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError e);

    void onRenderFail();

    void onRenderSuccess();
}
