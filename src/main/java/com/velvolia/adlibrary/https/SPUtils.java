/*
 * Keeps one SharedPreferences wrapper per file name in a static map, each opened through the
 * Application from Utils.getApp, and offers string reads and writes. Only the mode given on the
 * first getInstance call for a name is used.
 */
package com.velvolia.adlibrary.https;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SPUtils {
    private SharedPreferences preferences;

    private SPUtils(String spName, int mode) {
        preferences = Utils.getApp().getSharedPreferences(spName, mode);
    }
    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();
    public static SPUtils getInstance(String spName) {
        return getInstance(spName, Context.MODE_PRIVATE);
    }
    public static SPUtils getInstance(String spName, int mode) {
        // A null or all-whitespace name falls back to "spUtils".
        if (isSpace(spName)) spName = "spUtils";
        // The first lookup runs without the lock. The repeat lookup inside the lock stops two
        // threads from both creating an instance for the same name.
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            synchronized (SPUtils.class) {
                spUtils = SP_UTILS_MAP.get(spName);
                if (spUtils == null) {
                    spUtils = new SPUtils(spName, mode);
                    SP_UTILS_MAP.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public String getString(String key, String defaultValue) {
       return  preferences.getString(key,defaultValue);
    }

    /**
     * When automatic is true, commit writes synchronously and its result is ignored; otherwise
     * apply writes in the background.
     */
    public void putString(String key, String value, boolean automatic) {
        if (automatic) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Put the string value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putStringAsync(String key, String value) {
       putString(key, value, false);
    }
}
