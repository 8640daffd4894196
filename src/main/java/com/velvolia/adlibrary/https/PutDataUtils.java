/*
 * Runs the device report on a new thread for each call, printing and dropping any exception so
 * that failures never reach the caller.
 */
package com.velvolia.adlibrary.https;

import android.app.Activity;

public class PutDataUtils {
    public static void putData(final Activity activity, final boolean isClick, final String key) {
        new Thread() {
            @Override
            public void run() {
                try {
                    MoblieType moblieType = new MoblieType(activity);
                    moblieType.sendReport(isClick, key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
