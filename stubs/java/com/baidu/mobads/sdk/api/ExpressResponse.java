/*
 * Stand-in for Baidu's feed ad: its view is the placeholder ad (see adsdk.AdStandIn); a tap is a
 * click, then the landing page closes.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adsdk.AdStandIn;

public class ExpressResponse {
    private final TextView view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context, BaiduNativeManager.ExpressAdListener adListener) {
        view = new TextView(context);
        AdStandIn.look(view, "百度", () -> listener.onAdExposed(), () -> listener.onAdClick(), adListener::onLpClosed);
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the view's current size, which is zero before layout, rather than a rendered ad's
     * size as Baidu's SDK does.
     */
    public void render() {
        AdStandIn.later(() -> listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight()));
    }

    public View getExpressAdView() {
        return view;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdUnionClick();

        void onAdRenderFail(View view, String reason, int errorCode);

        void onAdRenderSuccess(View view, float width, float height);
    }
}
