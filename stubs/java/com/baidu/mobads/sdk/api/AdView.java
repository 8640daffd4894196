/* Stand-in for Baidu's banner view: the placeholder ad (see adsdk.AdStandIn); setting the listener requests the ad. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONObject;

import adsdk.AdStandIn;

public class AdView extends TextView {
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        AdStandIn.look(this, "百度", null, () -> listener.onAdClick(new JSONObject()), () -> listener.onAdClose(new JSONObject()));
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        AdStandIn.answer("百度", () -> {
            listener.onAdReady(this);
            listener.onAdShow(new JSONObject());
        }, (code, msg) -> listener.onAdFailed(msg));
    }

    public void destroy() {
    }
}
