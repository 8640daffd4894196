/* Stand-in for Tencent GDT's reward video: shows the placeholder ad in a dialog; closing it grants the reward. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import adsdk.AdStandIn;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.answer("优量汇", listener::onADLoad, (code, msg) -> listener.onError(new AdError(code, msg)));
    }

    public void showAD(Activity activity) {
        AdStandIn.open(activity, "优量汇", () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, () -> {
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
