/* Stand-in for Baidu's interstitial callbacks. */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onNoAd(int errorCode, String reason);

    void onADLoaded();

    void onAdCacheSuccess();

    void onAdFailed(int errorCode, String reason);

    void onADExposed();

    void onAdClick();

    void onAdClose();

    void onAdCacheFailed();

    void onADExposureFailed();

    void onLpClosed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
