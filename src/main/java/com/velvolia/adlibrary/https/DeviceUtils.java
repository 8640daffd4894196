/*
 * Reads device and app details and builds a device id (udid) from a prefix plus a 32-digit hex
 * UUID, storing it under KEY_UDID in UtilsBridge's preferences. Device details are the Android ID,
 * manufacturer, model and OS version; app details are the version name and code. Every method is
 * static, but getAndroidId, the id methods and the app version methods read the static activity
 * field, which only the constructor sets. An instance must therefore be built before those are
 * called. The static udid field is shared, and saveUdid overwrites it each time an id is created.
 */
package com.velvolia.adlibrary.https;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    /**
     * 获取设备AndroidID,不保证唯一
     *
     * @return AndroidID or "" (failure)
     */
    public static String getAndroidId() {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // This one fixed ID value is returned as "", the same as a missing ID.
        if ("9774d56d682e549c".equals(id)) {
            return "";
        }
        return id == null ? "" : id;
    }

    /**
     * The prefix gets "2" when an Android ID is available, and the id is then derived from it. It
     * gets "9" when no ID is available or reading one throws, and the id is then random. E.g.
     * prefix "" with a usable ID gives "2" followed by 32 hex digits.
     */
    private static String createUdid(String sdk) {
        try {
            String androidId = getAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                return saveUdid(sdk + "2", androidId);
            }
        } catch (Exception ignore) {
        }

        return saveUdid(sdk + "9", "");
    }

    private static String buildUdid(String sdk, String androidId) {
        if (androidId.equals("")) { // build random udid
            return sdk + UUID.randomUUID().toString().replace("-", "");
        }

        // build udid with androidId
        return sdk + UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
    }

    private static volatile String udid;
    private static Activity activity;


    public  DeviceUtils(Activity activity) {
        this.activity=activity;
    }

    /**
     * With forceRenew false, a new id is built and saved on every call. With true, it returns the
     * in-memory udid if set, otherwise the stored KEY_UDID value, otherwise a newly created id.
     * The volatile field is checked again inside the class lock, so a thread waiting on the lock
     * sees a value another thread has already set.
     */
    public static String getUdid(String sdk, boolean forceRenew) {
        if (!forceRenew) {
            return createUdid(sdk);
        }

        if (udid == null) {
            synchronized (DeviceUtils.class) {
                if (udid == null) {
                    new UtilsBridge(activity);
                    String udidCache =  UtilsBridge.getSpUtils().getString("KEY_UDID", null);
                    if (udidCache != null) {
                        udid = udidCache;
                        return udid;
                    }

                    return createUdid(sdk);
                }
            }
        }

        return udid;
    }

    private static String saveUdid(String sdk, String androidId) {
        udid = buildUdid(sdk, androidId);
        new UtilsBridge(activity);
        UtilsBridge.getSpUtils().putStringAsync("KEY_UDID", udid);
        return udid;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // Strips every whitespace character, inner ones included, so "Pixel 7 Pro" becomes
            // "Pixel7Pro".
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    public static int getSdkVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSdkVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Uses an empty prefix with forceRenew true, so a cached or stored id is reused before a new
     * one is made.
     */
    public static String getUniqueDeviceId() {
        return DeviceUtils.getUdid("", true);
    }



    public static String getAppVersionName() {
        String versionName = "";
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays "" when the package lookup fails.
        return versionName;
    }

    public static int getAppVersionCode() {
        int versionCode = 0;
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays 0 when the package lookup fails.
        return versionCode;
    }
}
