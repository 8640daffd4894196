/* Stand-in for Baidu's splash callbacks. */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdCacheFailed();

    void onAdCacheSuccess();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onLpClosed();
}
