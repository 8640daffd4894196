/* Stand-in for Tencent GDT's native express ad view: the placeholder ad (see adsdk.AdStandIn). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.TextView;

import adsdk.AdStandIn;

public class NativeExpressADView extends TextView {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        AdStandIn.look(this, "优量汇", () -> listener.onADExposure(this), () -> listener.onADClicked(this),
                () -> listener.onADClosed(this));
    }

    public void render() {
        AdStandIn.later(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
    }
}
