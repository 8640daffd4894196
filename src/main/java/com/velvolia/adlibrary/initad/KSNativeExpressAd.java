/*
 * Requests one feed ad through the KsAdSDK load manager and shows the view the listener later
 * holds inside a caller-supplied container. loadAd keeps the listener, because showAd reads the
 * view from it. destroy does nothing here.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.velvolia.adlibrary.initipc.AdNativeExpressIpc;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class KSNativeExpressAd extends AdNativeExpressIpc {
    private Activity activity;
    private ViewGroup container;//容器View
    private NativeExpressAdListener listener;
    public KSNativeExpressAd(Activity activity) {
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
        this.listener = listener;
        final KsScene scene = new KsScene.Builder(SDKAdBuild.ksNativeExpressId)
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadFeedAd(scene, listener.getKSNativeExpressADListener());
        int numberAds = UIUtils.getNativeExpressLoadCount(activity);
        ++numberAds;
        UIUtils.setNativeExpressLoadCount(activity,numberAds);
    }

    @Override
    public void showAd() {
        // Before loadAd there is no listener to read from.
        if (listener == null ){
            return;
        }
        if (listener.getKSnativeExpressADView() != null) {
            //将View加入到您的渲染容器，若已有view请跳过此步
            if (listener.getKSnativeExpressADView().getParent() == null) {
                container.removeAllViews();
                container.addView(listener.getKSnativeExpressADView());
            }
        }
    }


}
