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

    //the listeners call the same report by these names
    public static void a(Activity activity, boolean isClick, String key) { putData(activity, isClick, key); }
    public static void report(Activity activity, boolean isClick, String key) { putData(activity, isClick, key); }

}
