/*
 * Loads a splash ad through the com.baidu.mobads SplashAd and shows it inside a caller-supplied
 * container. Both loadAd overloads build request extras with fetchAd set to "false", create a new
 * SplashAd, issue the load and bump the splash load count. They differ only in whether a timeout
 * extra is sent. showAd needs initViewGroup to have been called first.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.velvolia.adlibrary.initipc.AdSplashIpc;
import com.velvolia.adlibrary.listener.SplashAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class BDSplashAd extends AdSplashIpc {
    private Activity activity;
    private SplashAd splashAd;
    private ViewGroup container;//容器View
    public BDSplashAd(Activity activity) {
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
        final RequestParameters.Builder builder = new RequestParameters.Builder()
                .addExtra("timeout", fetchDelay + "")
                .addExtra("fetchAd", "false");
        splashAd = new SplashAd(activity, SDKAdBuild.bdSplashId, builder.build(), listener.getBDAdListener());
        splashAd.setBidFloor(100);
        splashAd.load();

        int numberAds = UIUtils.getSplashLoadCount(activity);
        ++numberAds;
        UIUtils.setSplashLoadCount(activity,numberAds);
    }



    @Override
    public void loadAd(SplashAdListener listener) {
        listener.setActivity(activity);
        // This overload sends no timeout extra to the SDK.
        final RequestParameters.Builder builder = new RequestParameters.Builder()
                .addExtra("fetchAd", "false");
        splashAd = new SplashAd(activity, SDKAdBuild.bdSplashId, builder.build(), listener.getBDAdListener());
        splashAd.setBidFloor(100);
        splashAd.load();

        int numberAds = UIUtils.getSplashLoadCount(activity);
        ++numberAds;
        UIUtils.setSplashLoadCount(activity,numberAds);
    }
    @Override
    public void showAd() {
        // Skipped before any load, when no SplashAd exists yet.
        if (null != splashAd) {
            splashAd.show(container);
        }
    }

}
