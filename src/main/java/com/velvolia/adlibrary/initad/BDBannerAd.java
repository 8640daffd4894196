/*
 * Builds a banner ad view from the com.baidu.mobads SDK inside a caller-supplied container.
 * initViewGroup must run before loadAd, because loadAd adds the view to the container at once.
 * showAd does nothing, so the banner is in place as soon as loadAd returns.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.velvolia.adlibrary.initipc.AdBannerIpc;
import com.velvolia.adlibrary.listener.BannerAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class BDBannerAd extends AdBannerIpc{
    private Activity activity;
    private ViewGroup container;//容器View
    private AdView adView;
    @Override
    public void initViewGroup(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void loadAd(BannerAdListener listener) {
        listener.setActivity(activity);
        adView = new AdView(activity, SDKAdBuild.bdBannerId);
        adView.setListener(listener.getbdbannerAdListener());
        // The view is added right away, so a container not yet set by initViewGroup makes this
        // call throw.
        container.addView(adView);
        if (adView != null){
           listener.setBDView(adView);
        }
        int numberAds = UIUtils.getBannerLoadCount(activity);
        ++numberAds;
        UIUtils.setBannerLoadCount(activity,numberAds);
    }
    @Override
    public void showAd() {

    }
    protected BDBannerAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }

}
