/*
 * Requests a splash screen ad through the KsAdSDK load manager and shows the view the listener
 * receives inside a caller-supplied container. Both loadAd overloads keep the listener, build the
 * same scene and bump the splash load count, so they issue the same request. showAd reads the view
 * back from the listener.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.velvolia.adlibrary.initipc.AdSplashIpc;
import com.velvolia.adlibrary.listener.SplashAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class KSSplashAd extends AdSplashIpc {

    private Activity activity;
    private ViewGroup container;//容器View
    private SplashAdListener listener;
    public KSSplashAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    @Override
    public void initViewGroup(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void loadAd(int fetchDelay, SplashAdListener listener) {
        listener.setActivity(activity);
        this.listener = listener;
        final KsScene scene = new KsScene.Builder(SDKAdBuild.ksSplashId).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, listener.getKSAdListener());
        int numberAds = UIUtils.getSplashLoadCount(activity);
        ++numberAds;
        UIUtils.setSplashLoadCount(activity,numberAds);
    }

    @Override
    public void loadAd(SplashAdListener listener) {
        this.listener = listener;
        listener.setActivity(activity);
        final KsScene scene = new KsScene.Builder(SDKAdBuild.ksSplashId).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, listener.getKSAdListener());
        int numberAds = UIUtils.getSplashLoadCount(activity);
        ++numberAds;
        UIUtils.setSplashLoadCount(activity,numberAds);
    }



    @Override
    public void showAd() {
        // Nothing happens until initViewGroup has set a container. showAd must follow loadAd,
        // because the listener is read here without a null check.
        if (container != null) {
            if (listener.getADksView() != null) {
                // Clears the container so only the current splash view remains.
                container.removeAllViews();
                container.addView(listener.getADksView());
            }
        }
    }

}
