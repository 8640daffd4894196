package com.lt.flowapp.base;

import android.app.Activity;
import android.app.Application;

import com.velvolia.adlibrary.initsdk.SdkManager;

import java.util.ArrayList;

public class MyApplication extends Application {
    //打开的页面，退出登录时全部关闭
    public static ArrayList<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        SdkManager.getInstance(this).initSDKAd();
    }
}
