/*
 * Stand-in for Pangle's express ad (banner and feed): render gives the placeholder view (see
 * adsdk.AdStandIn); a tap is a click, then the user's close through the dislike callback.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adsdk.AdStandIn;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void render() {
        AdStandIn.later(() -> {
            TextView view = new TextView(context);
            AdStandIn.look(view, "穿山甲", () -> listener.onAdShow(view, 1), () -> listener.onAdClicked(view, 1), () -> {
                if (dislike != null) dislike.onSelected(0, "关闭", false);
            });
            listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
        });
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    /**
     * Releases nothing here, unlike Pangle's, which frees the ad.
     */
    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
