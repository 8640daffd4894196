/*
 * Posts form parameters to BaseUrl.basicUrl plus an endpoint name on a new background thread and
 * reports back on the main thread through MyCallBack. HttpPostUtils.post makes the call. A
 * non-null reply goes to success; a null reply goes to failure or to error, depending on
 * returnFailure; an IOException always goes to error. Each postData call starts its own thread, so
 * several calls can finish in any order.
 */
package com.lt.flowapp.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lt.flowapp.base.BaseUrl;
import com.lt.flowapp.utils.HttpPostUtils;

import java.io.IOException;
import java.util.Map;

/**
 * 请求服务器接口：参数作为表单 POST 到 BaseUrl.basicUrl + 接口名，在子线程里发送，结果在主线程回调。
 * 服务器的应答（code 由页面自己判断）交给 success；服务器应答出错时，isReturnFailure(true) 交给
 * failure，否则和连不上服务器一样交给 error。
 */
public class RequestData {
    private final MyCallBack callBack;
    private boolean returnFailure = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param activity 实现了 MyCallBack 的页面
     */
    public RequestData(Activity activity) {
        // Throws ClassCastException if the activity does not implement MyCallBack.
        this(activity, (MyCallBack) activity);
    }

    public RequestData(Context context, MyCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The flag is read when the reply arrives, not when postData is called, so changing it while a
     * request is in flight affects that request.
     */
    public void isReturnFailure(boolean returnFailure) {
        this.returnFailure = returnFailure;
    }

    public void postData(final String url, final Map<String, Object> params) {
        new Thread() {
            @Override
            public void run() {
                try {
                    final String json = HttpPostUtils.post(BaseUrl.basicUrl + url, params);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (json != null) {
                                callBack.success(json);
                            } else if (returnFailure) {
                                // Without this flag a null reply is reported exactly like a
                                // network exception, through error().
                                callBack.failure("请求失败");
                            } else {
                                callBack.error();
                            }
                        }
                    });
                } catch (IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.error();
                        }
                    });
                }
            }
        }.start();
    }

    public interface MyCallBack {
        void success(String json);

        void failure(String msg);

        void error();
    }
}
