/*
 * Keeps five int counters and one long day stamp in a private SharedPreferences file named
 * adlibrary, and reads screen sizes from the context's display metrics. Every write goes through
 * apply, which updates the in-memory values at once and saves to disk in the background, so a get
 * right after a set already sees the new value.
 */
package com.velvolia.adlibrary.sdkutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 广告次数与日期记录（SharedPreferences），以及屏幕尺寸。
 * Each ad type keeps one stored count: the adapters raise it on every load (set...LoadCount) and
 * the *Compat classes pick the next platform by it (get...LoadCount), so the platforms take turns.
 * The recorded day is yyyyMMdd; on a new day resetAdCounts zeroes the counts and records the day.
 */
public class UIUtils {
    private static final String RECORDED_TIME = "recordedTime";
    private static final String SPLASH = "splashCount";
    private static final String BANNER = "bannerCount";
    private static final String NATIVE_EXPRESS = "nativeExpressCount";
    private static final String REWARD_VIDEO = "rewardVideoCount";
    private static final String INTERSTITIAL = "interstitialCount";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("adlibrary", Context.MODE_PRIVATE);
    }

    public static long currentTime() {
        // Formats the current day as yyyyMMdd in the default time zone and parses the eight digits
        // as a long, so a later day is always a larger number.
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
    }

    //0 = 尚未记录
    public static long getRecordedTime(Context context) {
        // A first run reads 0, which never equals a currentTime value, so it compares as a
        // different day.
        return sp(context).getLong(RECORDED_TIME, 0);
    }

    public static void recordTime(Context context) {
        // Stores today without touching the counts; resetAdCounts clears the counts and stores the
        // day in one edit.
        sp(context).edit().putLong(RECORDED_TIME, currentTime()).apply();
    }

    public static void resetAdCounts(Context context) {
        // All five counts and the day go through a single editor, so one apply carries them
        // together.
        sp(context).edit().putInt(SPLASH, 0).putInt(BANNER, 0).putInt(NATIVE_EXPRESS, 0)
                .putInt(REWARD_VIDEO, 0).putInt(INTERSTITIAL, 0)
                .putLong(RECORDED_TIME, currentTime()).apply();
    }

    /**
     * Each counter reads 0 until first set, and the setters store the given value as is.
     */
    public static int getSplashLoadCount(Context context) {
        return sp(context).getInt(SPLASH, 0);
    }

    public static void setSplashLoadCount(Context context, int count) {
        sp(context).edit().putInt(SPLASH, count).apply();
    }

    public static int getBannerLoadCount(Context context) {
        return sp(context).getInt(BANNER, 0);
    }

    public static void setBannerLoadCount(Context context, int count) {
        sp(context).edit().putInt(BANNER, count).apply();
    }

    public static int getNativeExpressLoadCount(Context context) {
        return sp(context).getInt(NATIVE_EXPRESS, 0);
    }

    public static void setNativeExpressLoadCount(Context context, int count) {
        sp(context).edit().putInt(NATIVE_EXPRESS, count).apply();
    }

    public static int getRewardVideoLoadCount(Context context) {
        return sp(context).getInt(REWARD_VIDEO, 0);
    }

    public static void setRewardVideoLoadCount(Context context, int count) {
        sp(context).edit().putInt(REWARD_VIDEO, count).apply();
    }

    public static int getInterstitialLoadCount(Context context) {
        return sp(context).getInt(INTERSTITIAL, 0);
    }

    public static void setInterstitialLoadCount(Context context, int count) {
        sp(context).edit().putInt(INTERSTITIAL, count).apply();
    }

    public static int getScreenWidth(Context context) {
        // Sizes are in pixels, taken from the given context's display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidth(context));
    }

    public static float px2dip(Context context, float px) {
        // Divides by density, e.g. 1080 px at density 3.0 gives 360 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
