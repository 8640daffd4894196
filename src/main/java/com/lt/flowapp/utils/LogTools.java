/*
 * Writes error-level log lines under one fixed tag.
 */
package com.lt.flowapp.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogTools {
    private static final String TAG = "flowapp";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
