/*
 * Shows the given text as a short toast; a context is needed to build it.
 */
package com.lt.flowapp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ShowMessage {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
