/*
 * Stand-in helper shared by the four ad-SDK stand-ins (GDT com.qq.e, Pangle
 * com.bytedance.sdk.openadsdk, Baidu com.baidu.mobads.sdk.api, Kuaishou com.kwad.sdk.api); not part
 * of any SDK. No ad service is reached: a load answers on the main thread with a placeholder ad, a
 * solid block labelled with the SDK's name and 广告; a tap on it is a click, and then the ad closes.
 */
package adsdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class AdStandIn {
    /** Test switch: while true, every load of every SDK stand-in answers with that SDK's error. */
    public static boolean failLoads;

    private static final Set<String> started = new HashSet<>();

    public interface Error {
        void error(int code, String msg);
    }

    /** An SDK's init: the SDK named sdk (优量汇, 穿山甲, 百度, 快手) is started with the app's id. */
    public static void start(String sdk, Context context, String appId) {
        started.add(sdk);
    }

    /** Runs r later on the main thread, as an SDK delivers its callbacks. */
    public static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Answers a load later on the main thread: ok, or error when the SDK is not started or loads fail. */
    public static void answer(String sdk, Runnable ok, Error error) {
        later(() -> {
            if (!started.contains(sdk)) error.error(-1, sdk + " SDK未初始化");
            else if (failLoads) error.error(5004, "没有广告");
            else ok.run();
        });
    }

    /**
     * Makes v the placeholder ad, labelled with the SDK's name and 广告: shown (if any) runs once it
     * is on screen; a tap runs click, then close.
     */
    public static <V extends TextView> V look(V v, String sdk, Runnable shown, Runnable click, Runnable close) {
        v.setText(sdk + "广告");
        v.setTextColor(Color.WHITE);
        v.setTextSize(24);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(0xFF3F7FBF);
        v.setMinHeight(200);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (shown != null) v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                later(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        v.setOnClickListener(view -> {
            click.run();
            close.run();
        });
        return v;
    }

    public static TextView view(Context context, String sdk, Runnable shown, Runnable click, Runnable close) {
        return look(new TextView(context), sdk, shown, click, close);
    }

    /** Opens the placeholder ad in a dialog (video, interstitial, full screen) and runs shown; closing it runs close. */
    public static void open(Context context, String sdk, Runnable shown, Runnable click, Runnable close) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view(context, sdk, null, click, dialog::dismiss));
        dialog.setOnDismissListener(d -> close.run());
        dialog.show();
        later(shown);
    }
}
