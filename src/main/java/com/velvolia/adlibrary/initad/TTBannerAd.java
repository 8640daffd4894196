/*
 * Wraps the ad SDK's banner express ad: the constructor gets a TTAdNative from TTAdManagerHolder,
 * initViewGroup stores the container, loadAd hands the activity and container to the listener and
 * requests one banner, and showAd moves the listener's loaded view into the container. Call
 * initViewGroup, then loadAd, then showAd once the listener holds a view.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.velvolia.adlibrary.initipc.AdBannerIpc;
import com.velvolia.adlibrary.listener.BannerAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkinit.TTAdManagerHolder;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class TTBannerAd extends AdBannerIpc {
    private Activity activity;
    private ViewGroup viewGroup;
    private TTAdNative adNative;
    private BannerAdListener bannerListener;

    public TTBannerAd(Activity activity) {
        super(activity);
        this.activity=activity;
        adNative=TTAdManagerHolder.get().createAdNative(activity);
    }

    @Override
    public void initViewGroup(ViewGroup viewGroup) {
        this.viewGroup=viewGroup;
    }

    @Override
    public void loadAd(BannerAdListener bannerAdListener) {
        this.bannerListener = bannerAdListener;
        // The container is handed over at load time, so a later initViewGroup call does not reach
        // this listener.
        this.bannerListener.setActivity(activity);
        this.bannerListener.setviewGroup(viewGroup);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SDKAdBuild.ttBannerCodeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(800, 45)
                .build();
        adNative.loadBannerExpressAd(adSlot, bannerAdListener.getBannerAdListener());
        // Every request raises the stored banner counter by one (3 becomes 4), whether or not a
        // banner ever arrives.
        int count= UIUtils.getBannerLoadCount(activity);
        int newcount=count+1;
        UIUtils.setBannerLoadCount(activity, newcount);
    }

    @Override
    public void showAd() {
        if (bannerListener.getBannerView() == null) return;
        viewGroup.removeAllViews();
        viewGroup.addView(bannerListener.getBannerView());
    }
}
