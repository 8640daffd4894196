/*
 * Builds AlertDialogs whose button clicks call back into the given activity through MyDialog.
 * showGuiZeDialog adds a rule picker: tapping the rule text opens a dropdown through DialogUtils
 * and MyAdapter, a pick updates both the text and the stored id, and the right button reports that
 * id through cancel. showNoticeDialog is showSureDialog without a title.
 */
package com.lt.flowapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.SelectRuleByBean;
import com.lt.flowapp.utils.poupow.DialogUtils;
import com.lt.flowapp.utils.poupow.MyAdapter;

import java.util.List;

/**
 * 提示框。activity 是实现了 MyDialog 的页面，按钮的结果回到它；onDismissListener 可以为 null。
 */
public class CustomDialogUtils {

    public interface MyDialog {
        void sure();

        void cancel(int id);
    }

    /**
     * 屏蔽规则：显示广告位当前的规则，点它从下拉列表里换一个；左边按钮调 sure()，右边按钮调
     * cancel(选中的规则ID)
     */
    public static void showGuiZeDialog(final List<SelectRuleByBean.DataBean.GnBilliListBean> rules, int ruleId, String ruleName,
                                       String title, String leftText, String rightText,
                                       final Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        // Cast before anything is built, so an activity that does not implement MyDialog fails at
        // once with ClassCastException.
        final MyDialog myDialog = (MyDialog) activity;
        // A one-slot array because the anonymous listeners may only capture effectively final
        // locals yet must update the choice; it starts as the current rule id, so pressing the
        // right button without picking reports that id.
        final int[] pickedId = {ruleId};
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guize, null);
        final TextView tv_rule = view.findViewById(R.id.tv_rule);
        tv_rule.setText(TextUtils.isEmpty(ruleName) ? "请选择规则" : ruleName);
        final MyAdapter myAdapter = new MyAdapter(activity);
        myAdapter.setData(rules, true);
        myAdapter.setCallBack(new MyAdapter.AcceptCallback<String>() {
            @Override
            public void accept(String name, int id) {
                // Choosing the rule with id 7 makes the right button report 7 from then on.
                pickedId[0] = id;
                tv_rule.setText(name);
                DialogUtils.closeDialog();
            }
        });
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the one shared adapter, so a pick from any opening of the dropdown
                // reaches the same callback above.
                DialogUtils.showDialog(activity, tv_rule, rules, myAdapter, 5);
            }
        });
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        myDialog.sure();
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        myDialog.cancel(pickedId[0]);
                    }
                })
                .setOnDismissListener(onDismissListener)
                .show();
    }

    /**
     * 询问框：确定调 sure()，取消只关闭
     */
    public static void showNoticeDialog(String message, String okText, String cancelText,
                                        Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        // A null title gives a dialog with no title area.
        showSureDialog(null, message, okText, cancelText, activity, onDismissListener);
    }

    /**
     * 带标题的询问框：确定调 sure()，取消只关闭
     */
    public static void showSureDialog(String title, String message, String okText, String cancelText,
                                      Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        final MyDialog myDialog = (MyDialog) activity;
        // The cancel button has a null listener; AlertDialog still dismisses after any button
        // click, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        myDialog.sure();
                    }
                })
                .setNegativeButton(cancelText, null)
                .setOnDismissListener(onDismissListener)
                .show();
    }
}
