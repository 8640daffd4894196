/*
 * Native express adapter contract: set a container, load through a listener, show the result
 * there, and destroy the ad when done.
 */
package com.velvolia.adlibrary.initipc;

import android.view.ViewGroup;

import com.velvolia.adlibrary.listener.NativeExpressAdListener;

public interface NativeExpressCompatIpc {
    public void destroy();
    public void initViewGroup(ViewGroup viewGroup);
    public void loadAd(NativeExpressAdListener nativeExpressAdListener);
    public void showAd();
}
