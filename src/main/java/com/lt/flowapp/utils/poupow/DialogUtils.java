/*
 * Shows a dropdown-style dialog placed right under a given TextView, as wide as that TextView,
 * holding a vertical RecyclerView whose height is capped at a set number of 30dp rows. The shown
 * Dialog is kept in one static field so that closeDialog can later dismiss it and clear it. The
 * caller passes in an adapter that already holds its data. The list is used only for its size.
 */
package com.lt.flowapp.utils.poupow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.bean.SelectRuleByBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class DialogUtils {
    /**
     * Holds the most recently shown dialog; closeDialog dismisses it and sets it back to null.
     */
    private static Dialog dialog;

    //显示弹窗
    public static void showDialog(Context mContext, TextView tv, List<SelectRuleByBean.DataBean.GnBilliListBean> list, MyAdapter myAdapter,int showLitmeSize) {
        // Returns early when the context is not a live activity, leaving the static dialog field
        // as it was.
        if (!ActivityUtils.isActivityAlive(mContext))
            return;
        dialog = new Dialog(mContext, R.style.loading_dialog);
        View contentView = View.inflate(mContext, R.layout.view_loading_dialog, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // With LEFT|TOP gravity, lp.x and lp.y below act as offsets from the top-left corner
        // rather than from the centre.
        window.setGravity(Gravity.LEFT | Gravity.TOP);

        int[] location = new int[2];

        tv.getLocationOnScreen(location);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = tv.getWidth();

        //获取TextView在屏幕的x坐标
        int x = location[0];
        //获取TextView在屏幕的y坐标
        int y = location[1];

        lp.x = x;
        // Puts the dialog's top at the TextView's bottom edge, with the status bar height taken
        // off the screen coordinate; e.g. y=300, height 100 and a 60px status bar give lp.y=340.
        lp.y = y + tv.getHeight() - QMUIStatusBarHelper.getStatusbarHeight(mContext);

        window.setAttributes(lp);

        RecyclerView rv = contentView.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ViewGroup.LayoutParams params = rv.getLayoutParams();
        // 每个item高30dp，最多显示showLitmeSize个
        if (list.size() > showLitmeSize) {
            params.height = dip2px(mContext, 30 * showLitmeSize);
        } else {
            params.height = dip2px(mContext, 30 * list.size());
        }
        rv.setLayoutParams(params);
        rv.setAdapter(myAdapter);

        dialog.show();
    }

    /**
     * dp转 px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 30dp at
        // density 2.75 is 82.5 + 0.5, which becomes 83.
        return (int) (dpValue * scale + 0.5f);
    }

    //关闭弹窗
    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
