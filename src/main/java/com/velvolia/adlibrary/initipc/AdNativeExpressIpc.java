/*
 * Abstract base for native express adapters; the constructor ignores its activity argument.
 */
package com.velvolia.adlibrary.initipc;

import android.app.Activity;

public abstract class AdNativeExpressIpc implements NativeExpressCompatIpc {

    public AdNativeExpressIpc(Activity activity) {

    }
}
