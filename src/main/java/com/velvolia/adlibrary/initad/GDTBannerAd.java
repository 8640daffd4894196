/*
 * Loads a UnifiedBannerView from the com.qq.e SDK and places it in a caller-supplied container on
 * showAd. Each loadAd destroys the previous banner before creating a new one, so only the newest
 * banner is kept. showAd requires initViewGroup first and clears the container before adding the
 * view.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.velvolia.adlibrary.initipc.AdBannerIpc;
import com.velvolia.adlibrary.listener.BannerAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class GDTBannerAd extends AdBannerIpc {

    private UnifiedBannerView bannerView;
    private Activity activity;
    private ViewGroup container;//容器View
    public GDTBannerAd(Activity activity) {
        super(activity);
        this.activity = activity;


    }

    @Override
    public void initViewGroup(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void loadAd(BannerAdListener listener) {
        listener.setActivity(activity);
        if (bannerView != null){
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(activity, SDKAdBuild.gdtBannerId, listener.getUnifiedBannerADListener());
        // The refresh interval is handed to the SDK as given before the request starts.
        bannerView.setRefresh(30);
        bannerView.loadAD();
        int numberAds = UIUtils.getBannerLoadCount(activity);
        ++numberAds;
        UIUtils.setBannerLoadCount(activity,numberAds);
    }

    @Override
    public void showAd() {
        if (bannerView == null){
            return;
        }
        container.removeAllViews();
        container.addView(bannerView);
    }


}
