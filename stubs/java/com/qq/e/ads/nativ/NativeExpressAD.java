/* Stand-in for Tencent GDT's native express ad loader: loads placeholder NativeExpressADViews. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adsdk.AdStandIn;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD(int count, LoadAdParams params) {
        AdStandIn.answer("优量汇", () -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int n = 0; n < count; n++) views.add(new NativeExpressADView(context, listener));
            listener.onADLoaded(views);
        }, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onNoAD(AdError adError);
    }
}
