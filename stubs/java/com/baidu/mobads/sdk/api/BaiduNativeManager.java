/* Stand-in for Baidu's feed (native express) loader: loads one placeholder ExpressResponse. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adsdk.AdStandIn;

public class BaiduNativeManager {
    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public void setBidFloor(int bidFloor) {
    }

    /**
     * Parameters and place id are ignored here, unlike Baidu's SDK, which requests ads for them;
     * each success yields one response.
     */
    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        AdStandIn.answer("百度", () -> listener.onNativeLoad(
                Collections.singletonList(new ExpressResponse(context, listener))), listener::onNoAd);
    }

    public interface ExpressAdListener {
        void onNativeFail(int errorCode, String reason);

        void onNoAd(int errorCode, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onNativeLoad(List<ExpressResponse> list);

        void onLpClosed();
    }
}
