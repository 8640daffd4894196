package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.velvolia.adlibrary.initipc.AdNativeExpressIpc;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkinit.TTAdManagerHolder;
import com.velvolia.adlibrary.sdkutil.UIUtils;

/**
 * Native express ad. destroy and showAd read the listener set in loadAd, and do nothing before
 * it.
 */
public class TTNativeExpressAd extends AdNativeExpressIpc {
    private Activity activity;
    private TTAdNative adNative;
    private ViewGroup viewGroup;
    private NativeExpressAdListener nativeExpressListener;

    public TTNativeExpressAd(Activity activity) {
        super(activity);
        this.activity=activity;
        adNative=TTAdManagerHolder.get().createAdNative(activity);
    }

    @Override
    public void destroy() {
        // Only an ad the listener actually received is destroyed. Before loadAd, or before any ad
        // arrives, this is a no-op.
        if (nativeExpressListener != null && nativeExpressListener.getTTnativeExpressAD() != null) {
            nativeExpressListener.getTTnativeExpressAD().destroy();//主动调用销毁广告
        }
    }

    @Override
    public void initViewGroup(ViewGroup viewGroup) {
        this.viewGroup=viewGroup;
    }

    @Override
    public void loadAd(NativeExpressAdListener nativeExpressAdListener) {
        // The activity and container are handed to the listener before the request, so its
        // callbacks can use them.
        nativeExpressAdListener.setActivity(activity);
        nativeExpressAdListener.setviewGroup(viewGroup);
        this.nativeExpressListener=nativeExpressAdListener;
        AdSlot adSlot = new AdSlot.Builder()
                //广告位ID
                .setCodeId(SDKAdBuild.ttNativeExpressCodeId)
                //请求广告数量为1条
                .setAdCount(1)
                .build();
        //调用拉取广告的方法
        adNative.loadNativeExpressAd(adSlot, nativeExpressAdListener.getTTNativeExpressADListener());
        // The load count is incremented per request, regardless of success.
        int count= UIUtils.getNativeExpressLoadCount(activity);
        int newcount=count+1;
        UIUtils.setNativeExpressLoadCount(activity, newcount);
    }

    @Override
    public void showAd() {
        // Without a container from initViewGroup, or before an ad view has arrived, showing is
        // skipped.
        if (viewGroup == null || nativeExpressListener == null || nativeExpressListener.getTTnativeExpressADView() == null) {
            return;
        }
        // The container is cleared first, like the other adapters, so ads do not pile up.
        viewGroup.removeAllViews();
        viewGroup.addView(nativeExpressListener.getTTnativeExpressADView());
    }
}
