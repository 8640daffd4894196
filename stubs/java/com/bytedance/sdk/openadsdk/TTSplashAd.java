/* Stand-in for Pangle's splash ad: its view is the placeholder ad (see adsdk.AdStandIn); a tap is a click, then a skip. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adsdk.AdStandIn;

public class TTSplashAd {
    private final TextView view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new TextView(context);
        // onAdTimeOver never fires here, unlike at the end of Pangle's countdown.
        AdStandIn.look(view, "穿山甲", () -> listener.onAdShow(view, 1), () -> listener.onAdClicked(view, 1), () -> listener.onAdSkip());
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
