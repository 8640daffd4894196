package com.velvolia.adlibrary.sdkutil;

import android.util.Log;

/**
 * 广告库调试日志
 */
public class LogTools {
    private static final String TAG = "adlibrary";

    public static void log(String msg) {
        // Debug level under its own tag, kept apart from the app's "flowapp" tag.
        Log.d(TAG, msg);
    }
}
