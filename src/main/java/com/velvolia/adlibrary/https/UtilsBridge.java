package com.velvolia.adlibrary.https;

import android.app.Activity;
import android.app.Application;

/**
 * Links Utils and SPUtils to the app: made with the reporting activity, it hands its Application
 * to Utils, and the UDID is kept in one SPUtils file.
 */
class UtilsBridge {

    UtilsBridge(Activity activity) {
        // The Application is handed on, not the activity, so nothing here keeps the activity.
        Utils.setApp(activity.getApplication());
    }

    static SPUtils getSpUtils() {
        // Every caller gets this one file, so changing its name leaves the stored UDID behind.
        return SPUtils.getInstance("adlibrary_device");
    }

    static Application getApplicationByReflect() {
        // Reflection on a hidden framework method. Any failure gives null, which callers must
        // handle.
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    //the library keeps no other per-application state
    static void init(Application app) {
    }

    static void preLoad() {
    }

    static void unInit(Application app) {
    }
}
