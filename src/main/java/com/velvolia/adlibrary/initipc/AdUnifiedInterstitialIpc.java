/*
 * Abstract base for interstitial adapters; the Context passed to its constructor is ignored.
 */
package com.velvolia.adlibrary.initipc;

import android.content.Context;

public abstract class AdUnifiedInterstitialIpc implements UnifiedInterstitialCompatIpc {
    public AdUnifiedInterstitialIpc(Context context) {

    }
}
