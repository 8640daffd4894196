/*
 * Requests a native express ad from the com.qq.e NativeExpressAD and shows the view the listener
 * receives inside a caller-supplied container. loadAd stores the listener, because both showAd and
 * destroy read the rendered view from it. Until that view exists, both return without acting.
 * initViewGroup must run before showAd can place anything.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;
import android.view.ViewGroup;

import com.velvolia.adlibrary.initipc.AdNativeExpressIpc;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.comm.constants.LoadAdParams;

import java.util.HashMap;
import java.util.Map;

public class GDTNativeExpressAd extends AdNativeExpressIpc {

    private NativeExpressAD nativeExpressAd;
    private Activity activity;
    private ViewGroup container;//容器View
    private NativeExpressAdListener listener;
    public GDTNativeExpressAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }
    private ADSize createAdSize() {
        // Full width and automatic height.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }
    /**
     * Wraps one custom value in the developer-extra map of a LoadAdParams, e.g. "native_express"
     * stored under "custom_key". It is static, so it needs no instance.
     */
    public static LoadAdParams createLoadParams(String custom) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("custom_key", custom);
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(map);
        return loadAdParams;
    }
    @Override
    public void destroy() {
        // Before loadAd, or before any ad arrives, this is a no-op.
        if (listener != null && listener.getGDTnativeExpressADView() != null) {
            listener.getGDTnativeExpressADView().destroy();
        }
    }

    @Override
    public void initViewGroup(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void loadAd(NativeExpressAdListener listener) {
        listener.setActivity(activity);
        // Kept for showAd and destroy.
        this.listener = listener;
        nativeExpressAd = new NativeExpressAD(activity,createAdSize(),SDKAdBuild.gdtNativeExpressId, listener.getGDTNativeExpressADListener());
        // Asks for exactly one ad, tagged with the "native_express" extra.
        nativeExpressAd.loadAD(1, createLoadParams("native_express"));
        // Counted per request, e.g. 7 becomes 8.
        int numberAds = UIUtils.getNativeExpressLoadCount(activity);
        ++numberAds;
        UIUtils.setNativeExpressLoadCount(activity,numberAds);
    }

    @Override
    public void showAd() {
        // Nothing to show before the listener holds a rendered view.
        if (listener == null || listener.getGDTnativeExpressADView() == null) {
            return;
        }
        // Any earlier ad view is cleared so the container holds only the current one.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(listener.getGDTnativeExpressADView());
    }

}
