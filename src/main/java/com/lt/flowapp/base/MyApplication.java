/*
 * Starts process-wide services and keeps the shared list of open activities. Its static block
 * registers each BusUtils handler by tag, class and method name through registerBus. onCreate then
 * initialises the utilcode Utils and the ad SDK.
 */
package com.lt.flowapp.base;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.velvolia.adlibrary.initsdk.SdkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class MyApplication extends Application {
    //打开的页面，退出登录时全部关闭
    public static ArrayList<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        //utilcode 的 Utils 本由它清单里的 provider 在启动时初始化，这里没有清单合并，自己初始化
        Utils.init(this);
        SdkManager.getInstance(this).initSDKAd();
    }

    //@BusUtils.Bus 方法本由 BusUtils 的 Gradle 插件在编译时登记；这里没有插件，
    //类加载时登记一次（BusUtils 的登记表属于整个进程）
    static {
        registerBus("刷新昵称", "com.lt.flowapp.fragment.MyFragment", "oneParamFun", "java.lang.String", "param");
        registerBus("刷新昵称", "com.lt.flowapp.activity.MyPersonDetailAct", "oneParamFun", "java.lang.String", "param");
        registerBus("刷新新闻列表", "com.lt.flowapp.fragment.HomeFragment", "noParamFun", "", "");
        registerBus("刷新已确认", "com.lt.flowapp.fragment.DataStatisticsFragment", "noParamFun", "", "");
        // Each entry must match its @BusUtils.Bus method exactly; e.g. "刷新规则" points at
        // PingBiActivity.noParamFun, with empty parameter type and name because that method takes
        // no arguments.
        registerBus("刷新规则", "com.lt.flowapp.activity.PingBiActivity", "noParamFun", "", "");
    }

    /**
     * Calls BusUtils' declared method registerBus4Test by reflection, passing the five strings
     * plus false, "MAIN" and 0. Any reflection failure becomes an IllegalStateException, which
     * escapes the static block and stops MyApplication from initialising.
     */
    private static void registerBus(String tag, String className, String funName, String paramType, String paramName) {
        try {
            Method register = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            register.setAccessible(true);
            register.invoke(null, tag, className, funName, paramType, paramName, false, "MAIN", 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
