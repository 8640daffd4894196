/*
 * Abstract base for splash adapters; its constructor accepts any Context and ignores it.
 */
package com.velvolia.adlibrary.initipc;

import android.content.Context;

public abstract class AdSplashIpc implements SplashCompatIpc {

    public AdSplashIpc(Context context) {

    }
}
