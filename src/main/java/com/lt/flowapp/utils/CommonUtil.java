/*
 * Groups a single static loading dialog, the login ids saved in preferences, a phone-number check
 * and a dp-to-pixel conversion. showPleaseDialog and dismissDialog share one static dialog
 * reference. getUid and getROLEID both read the Constant.LOGIN_MESSAGE store through getLoginInt.
 */
package com.lt.flowapp.utils;

import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.base.Constant;
import com.lt.flowapp.base.PreferenceService;

/**
 * 等待框、登录信息和常用换算
 */
public class CommonUtil {
    private static final CommonUtil instance = new CommonUtil();
    // 同一时间只有一个等待框
    private static Dialog dialog;

    public static CommonUtil getInstance() {
        return instance;
    }

    /**
     * 显示“请稍候”等待框，不能手动关闭，由 dismissDialog 关闭
     */
    public static void showPleaseDialog(Context context) {
        // Closes any dialog still open first, so the static field never loses track of a shown
        // one.
        dismissDialog();
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_please_wait);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            // 页面已关闭时它的窗口也已移除，再 dismiss 会抛异常
            if (ActivityUtils.isActivityAlive(dialog.getContext())) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isTeleNum(String phone) {
        // The second digit is 3 to 9, followed by nine more digits: 13812345678 passes,
        // 12812345678 fails, and null returns false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 登录时保存的用户ID
     */
    public int getUid(Context context) {
        return getLoginInt(context, Constant.UID);
    }

    /**
     * 登录时保存的角色ID
     */
    public int getROLEID(Context context) {
        return getLoginInt(context, Constant.ROLEID);
    }

    private int getLoginInt(Context context, String key) {
        PreferenceService preference = new PreferenceService(context);
        preference.open(Constant.LOGIN_MESSAGE);
        // Returns 0 when the key was never saved, for example before login.
        return preference.getInt(key, 0);
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // so 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
