/*
 * Hosts a four-tab bottom bar whose content area is fragment_container, switching between
 * fragments that are created the first time their tab is chosen. onCreate binds the views,
 * registers the activity in MyApplication.activities, reads roleId, hides the rl_tg tab for role 3
 * and then shows tab 0. Every tab change goes through setTabSelection, which in one transaction
 * resets all tab styling, hides every created fragment and adds or shows the chosen one. For role
 * 3, roleId also sends the rl_tg path to the personal tab. A back press within 2000 ms of the
 * previous prompt finishes every registered activity and ends the process.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lt.flowapp.R;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.fragment.HomeFragment;
import com.lt.flowapp.fragment.MyFragment;
import com.lt.flowapp.fragment.QingDanFragment;
import com.lt.flowapp.fragment.TuiGuangFragment;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.ShowMessage;

import java.util.ArrayList;

public class IndexActivity extends FragmentActivity {

    /**
     * Filled by IndexActivity$$ViewBinder during ButterKnife.bind; null before onCreate binds and
     * after unbind.
     */
    ImageView iv_home;
    TextView tv_home;
    ImageView iv_subsidy;
    TextView tv_subsidy;
    ImageView iv_tg;
    TextView tv_tg;
    ImageView iv_personal;
    TextView tv_personal;
    RelativeLayout rl_tg;
    /**
     * Holds the transaction of the latest setTabSelection call; each call replaces it with a fresh
     * one.
     */
    private FragmentTransaction mTransaction = null;
    /**
     * Each fragment stays null until its tab is first selected. It is then added once and
     * afterwards only hidden or shown, so its state survives tab switches.
     */
    private HomeFragment fragment_home = null;
    private QingDanFragment fragment_qingdan = null;
    private TuiGuangFragment fragment_tuiguang = null;
    private MyFragment fragment_my = null;
    /**
     * Read once in onCreate. A value of 3 hides rl_tg and makes index 2 show MyFragment instead of
     * TuiGuangFragment.
     */
    private int roleId;
    /**
     * Time of the last back press that showed the prompt. It starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the saved state were passed, a recreated activity would get its old fragments back
        // from the fragment manager while the fragment fields start null again. setTabSelection
        // would then add a second copy on top of them.
        super.onCreate(null);// 不恢复旧的页面，setTabSelection 重新添加
        setContentView(R.layout.activity_bottomnavigationview);
        MyApplication application = (MyApplication) getApplication();
        // onKeyDown walks this list to finish all screens; onDestroy removes the entry so finished
        // activities drop out of it.
        application.activities.add(this);// 加入销毁列表
        // Must come after setContentView so the binder can find the ids, and before rl_tg and the
        // tab views are used below.
        ButterKnife.bind(this);

       roleId = CommonUtil.getInstance().getROLEID(IndexActivity.this);//角色为3时隐藏推广

        // Roles other than 0, 2 and 3 match no case and keep rl_tg's visibility from the layout.
        switch (roleId) {
            case 3:
                rl_tg.setVisibility(View.GONE);
                break;
            case 0:
            case 2:
                rl_tg.setVisibility(View.VISIBLE);
                break;
        }
        // Tab 0 is added on this first call because all fragment fields are still null.
        setTabSelection(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication application = (MyApplication) getApplication();
        application.activities.remove(this);// 销毁集合中的这个activity
    }

    /**
     * Index 0 to 3 selects HomeFragment, QingDanFragment, TuiGuangFragment (MyFragment for role 3)
     * and MyFragment. Any other index still commits, leaving every tab unstyled and every fragment
     * hidden. Example: from tab 0, setTabSelection(1) hides fragment_home, adds a new
     * QingDanFragment and colours the qd tab 0xFF0094E1.
     */
    public void setTabSelection(int index) {
        mTransaction = getSupportFragmentManager().beginTransaction();
        // Resetting and hiding everything first means each case only has to highlight and reveal
        // its own tab, so at most one fragment is visible after commit.
        clearState();
        hideFragments(mTransaction);
        //根据选中item，分别进行处理
        switch (index) {
            case 0:
                iv_home.setBackgroundResource(R.mipmap.shouye);
                tv_home.setTextColor(0xFF0094E1);
                if (fragment_home == null) {
                    fragment_home = new HomeFragment();
                    mTransaction.add(R.id.fragment_container, fragment_home);
                } else {
                    mTransaction.show(fragment_home);
                }
                break;
            case 1:
                iv_subsidy.setBackgroundResource(R.mipmap.qingdan);
                tv_subsidy.setTextColor(0xFF0094E1);
                if (fragment_qingdan == null) {
                    fragment_qingdan = new QingDanFragment();
                    mTransaction.add(R.id.fragment_container, fragment_qingdan);
                } else {
                    mTransaction.show(fragment_qingdan);
                }
                break;
            case 2:
                //角色为3时不显示推广，改为显示我的
                if (3 == roleId) {
                    iv_personal.setBackgroundResource(R.mipmap.wode);
                    tv_personal.setTextColor(0xFF0094E1);
                    if (fragment_my == null) {
                        fragment_my = new MyFragment();
                        mTransaction.add(R.id.fragment_container, fragment_my);
                    } else {
                        mTransaction.show(fragment_my);
                    }

                } else {
                    iv_tg.setBackgroundResource(R.mipmap.tuiguang);
                    tv_tg.setTextColor(0xFF0094E1);
                    if (fragment_tuiguang == null) {
                        fragment_tuiguang = new TuiGuangFragment();
                        mTransaction.add(R.id.fragment_container, fragment_tuiguang);
                    } else {
                        mTransaction.show(fragment_tuiguang);
                    }

                }
                break;
            case 3:
                iv_personal.setBackgroundResource(R.mipmap.wode);
                tv_personal.setTextColor(0xFF0094E1);
                if (fragment_my == null) {
                    fragment_my = new MyFragment();
                    mTransaction.add(R.id.fragment_container, fragment_my);
                } else {
                    mTransaction.show(fragment_my);
                }
                break;
        }
        mTransaction.commit();
    }

    //清理掉所有的选中状态。
    private void clearState() {
        iv_home.setBackgroundResource(R.mipmap.shouye_no);
        tv_home.setTextColor(0xFF666666);
        iv_subsidy.setBackgroundResource(R.mipmap.qingdan_no);
        tv_subsidy.setTextColor(0xFF666666);
        iv_tg.setBackgroundResource(R.mipmap.tuiguang_no);
        tv_tg.setTextColor(0xFF666666);
        iv_personal.setBackgroundResource(R.mipmap.wode_no);
        tv_personal.setTextColor(0xFF666666);
    }

    /**
     * The null checks skip tabs that have never been opened, since those fragments were never
     * added.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragment_home != null) {
            transaction.hide(fragment_home);
        }
        if (fragment_qingdan != null) {
            transaction.hide(fragment_qingdan);
        }
        if (fragment_tuiguang != null) {
            transaction.hide(fragment_tuiguang);
        }
        if (fragment_my != null) {
            transaction.hide(fragment_my);
        }
    }

    /**
     * Receives clicks forwarded by the view binder; ids other than the four tab containers are
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                setTabSelection(0);
                break;
            case R.id.rl_qd:
                setTabSelection(1);
                break;
            case R.id.rl_tg:
                //角色为3时不显示推广，改为显示我的
                if (3 == roleId) {
                    setTabSelection(3);
                } else {
                    setTabSelection(2);
                }
                break;
            case R.id.rl_personal:
                setTabSelection(3);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the toast and stores t. A second press at t+1500
            // exits, while one at t+2500 is more than 2000 ms later and only shows the toast
            // again, storing the new time.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ShowMessage.showToast(IndexActivity.this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // Finishes each activity that the screens registered in onCreate before
                // System.exit ends the process.
                ArrayList<Activity> activities = MyApplication.activities;
                if (activities != null) {
                    for (Activity activity : activities) {
                        activity.finish();
                    }
                }
                System.exit(0);
            }
            // Returning true consumes the back key in both branches, so back never runs the
            // default handling for this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
