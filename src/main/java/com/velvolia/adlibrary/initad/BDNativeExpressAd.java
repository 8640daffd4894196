/*
 * Requests a native express ad through a BaiduNativeManager and later places the view the listener
 * holds into a container. loadAd keeps the listener, because showAd reads the rendered view back
 * from it. Both initViewGroup and a completed load must come before showAd. destroy does nothing
 * here.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.velvolia.adlibrary.initipc.AdNativeExpressIpc;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class BDNativeExpressAd extends AdNativeExpressIpc {
    private Activity activity;
    private BaiduNativeManager nativeManager;
    private ViewGroup container;//容器View
    private NativeExpressAdListener listener;
    public BDNativeExpressAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public void destroy() {

    }

    @Override
    public void initViewGroup(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void loadAd(NativeExpressAdListener listener) {
        listener.setActivity(activity);
        // Kept for showAd, which has no other way to reach the loaded view.
        this.listener = listener;
        nativeManager = new BaiduNativeManager(activity, SDKAdBuild.bdNativeExpressId);
        RequestParameters build = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();

        nativeManager.setBidFloor(100);
        nativeManager.loadExpressAd(build, listener.getBDNativeExpressADListener());
        // The stored load count goes up by one per request, e.g. 4 becomes 5, without waiting for
        // the listener's result.
        int numberAds = UIUtils.getNativeExpressLoadCount(activity);
        ++numberAds;
        UIUtils.setNativeExpressLoadCount(activity,numberAds);
    }

    @Override
    public void showAd() {
        container.removeAllViews();
        container.addView(listener.getBDnativeExpressADView());
    }

}
