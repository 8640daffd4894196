/*
 * Requests a splash ad from the ad SDK and places the returned view in a host container. Both
 * loadAd overloads build the same slot, sized to the full screen width and four fifths of its
 * height. They differ only in whether fetchDelay is passed to the SDK, and each stores the
 * listener and raises a stored splash load counter. showAd adds the listener's view to the
 * container set by initViewGroup, so initViewGroup and loadAd must both come before it.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.velvolia.adlibrary.initipc.AdSplashIpc;
import com.velvolia.adlibrary.listener.SplashAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkinit.TTAdManagerHolder;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class TTSplashAd extends AdSplashIpc {
    /**
     * Holds the listener of the latest loadAd; showAd reads the ad view from it.
     */
    private SplashAdListener splashListener;
    private ViewGroup viewGroup;
    private Activity activity;
    private TTAdNative adNative;
    public TTSplashAd(Activity activity) {
        super(activity);
        this.activity=activity;
        adNative=TTAdManagerHolder.get().createAdNative(activity);
    }

    @Override
    public void initViewGroup(ViewGroup viewGroup) {
        this.viewGroup=viewGroup;
    }

    @Override
    public void loadAd(int fetchDelay, SplashAdListener splashAdListener) {
        splashAdListener.setActivity(activity);
        this.splashListener=splashAdListener;
        float expressViewWidth = UIUtils.getScreenWidthDp(activity);
        int imgWidth=UIUtils.getScreenWidth(activity);
        int imgHeight = UIUtils.getScreenHeight(activity);
        // The height is cut to four fifths of the screen, in dp for template ads; the pixel size
        // set below uses the same ratio.
        float expressViewHeight=UIUtils.px2dip(activity, imgHeight)*4/5;
        // The image size uses integer arithmetic, so a 2001 px tall screen gives 2001*4/5 = 1600
        // px.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SDKAdBuild.ttSplashCodeId)
                .setSupportDeepLink(true)
                //模板开屏一定要设置setExpressViewAcceptedSize，传入广告期望的宽高, 单位dp
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                //非模板
                .setImageAcceptedSize(imgWidth, imgHeight*4/5)
                //用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，仅接入穿山甲SDK时为必传项
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // fetchDelay goes to the SDK as the third argument; the other overload omits it.
        adNative.loadSplashAd(adSlot, splashAdListener.getTtAdListener(), fetchDelay);
        // This counts requests made, whichever overload is used; a failed load still raises it by
        // one.
        int count= UIUtils.getSplashLoadCount(activity);
        int newcount=count+1;
        UIUtils.setSplashLoadCount(activity, newcount);
    }

    @Override
    public void loadAd(SplashAdListener splashAdListener) {
        splashAdListener.setActivity(activity);
        this.splashListener=splashAdListener;
        float expressViewWidth = UIUtils.getScreenWidthDp(activity);
        int imgWidth=UIUtils.getScreenWidth(activity);
        int imgHeight = UIUtils.getScreenHeight(activity);
        float expressViewHeight=UIUtils.px2dip(activity, imgHeight)*4/5;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SDKAdBuild.ttSplashCodeId)
                .setSupportDeepLink(true)
                //模板开屏一定要设置setExpressViewAcceptedSize，传入广告期望的宽高, 单位dp
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                //非模板
                .setImageAcceptedSize(imgWidth, imgHeight*4/5)
                //用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，仅接入穿山甲SDK时为必传项
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadSplashAd(adSlot, splashAdListener.getTtAdListener());
        int count= UIUtils.getSplashLoadCount(activity);
        int newcount=count+1;
        UIUtils.setSplashLoadCount(activity, newcount);
    }

    @Override
    public void showAd() {
        if (splashListener.getDefaultTTSplashAd() == null) return;
        // Clearing first leaves only the newest splash view in the container.
        viewGroup.removeAllViews();
        viewGroup.addView(splashListener.getDefaultTTSplashAd());
    }
}
