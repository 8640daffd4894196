/*
 * Fetches a splash ad with the com.qq.e SplashAD and shows it later in a caller-supplied
 * container. Both loadAd overloads only fetch, so nothing is displayed until showAd. The overload
 * with fetchDelay passes that delay to the SDK constructor; the other leaves it out.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.velvolia.adlibrary.initipc.AdSplashIpc;
import com.velvolia.adlibrary.listener.SplashAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;
import com.qq.e.ads.splash.SplashAD;

public class GDTSplashAd extends AdSplashIpc {
    private SplashAD splashAd;
    private Activity activity;
    private ViewGroup container;//容器View
    public GDTSplashAd(Activity activity) {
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
        splashAd = new SplashAD(activity, SDKAdBuild.gdtSplashId, listener.getGDTAdListener(), fetchDelay);
        // Fetching without showing lets the caller decide when to display the ad, through showAd.
        splashAd.fetchAdOnly();
        int numberAds = UIUtils.getSplashLoadCount(activity);
        ++numberAds;
        UIUtils.setSplashLoadCount(activity,numberAds);
    }

    @Override
    public void loadAd(SplashAdListener listener) {
        listener.setActivity(activity);
        splashAd = new SplashAD(activity, SDKAdBuild.gdtSplashId, listener.getGDTAdListener());
        splashAd.fetchAdOnly();
        int numberAds = UIUtils.getSplashLoadCount(activity);
        ++numberAds;
        UIUtils.setSplashLoadCount(activity,numberAds);
    }

    @Override
    public void showAd() {
        // Skipped before any load. The container from initViewGroup is passed to the SDK as it
        // stands.
        if (splashAd != null) {
            splashAd.showAd(container);
        }
    }

}
