/*
 * Loads a list of ad types, lets the user tick some and enter a user count and a daily-active
 * count, then submits them and fills two result lists. Both requests share one RequestData and
 * reply through success, failure and error. mRequestData_type tells success whether a reply
 * belongs to the list fetch (false) or the submit (true). The adapter callback keeps dictValue, a
 * comma-joined string of the ticked types, current, and onClick checks the inputs before sending
 * it with dailyLife. An interstitial ad is loaded from init and destroyed in onDestroy.
 */
package com.lt.flowapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.AssessmentListAdapter;
import com.lt.flowapp.adapter.HighYieldListAdapter;
import com.lt.flowapp.base.BaseActivity;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.AssessmentListBean;
import com.lt.flowapp.bean.AssessmentUpdateBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.UnifiedInterstitialCompat;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentActivity extends BaseActivity implements View.OnClickListener, RequestData.MyCallBack {

    RecyclerView recyclerview0;
    RecyclerView highyieldlistview;
    RecyclerView hideyieldlistview;
    ImageView ig_back;
    Button btnSubmit;
    EditText et_yonghus;
    EditText et_rihuo;
    FrameLayout splash_container;
    private UnifiedInterstitialCompat unifiedInterstitialCompat;
    private RequestData mRequestData = null;
    /**
     * Set to false before the list fetch and to true before a submit; success reads it to choose
     * the bean to parse.
     */
    private boolean mRequestData_type = false;
    /**
     * Daily-active text copied from et_rihuo on each submit attempt and sent as typed, not as a
     * parsed number.
     */
    private String dailyLife = "";
    /**
     * Rebuilt by the adapter callback on every change; while it is empty, submitting is refused.
     */
    private String dictValue = "";// 广告位集合
    private AssessmentListAdapter assessmentListAdapter = null;
    /**
     * Ticked values from the last rebuild; only its size is read, to decide whether there is a
     * trailing comma to trim.
     */
    private List<String> list2 = new ArrayList<>();
    private HighYieldListAdapter highYieldListAdapter = null;
    private HighYieldListAdapter hideYieldListAdapter = null;

    /**
     * 载入布局
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_assessment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.add(this);
        // Keeps the keyboard hidden when the screen opens, even though it has two text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void init() {
        // Overrides BaseActivity's hook: sets up the three vertical lists, then starts the list
        // request and the interstitial load.
        super.init();
        ig_back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview0.setLayoutManager(mLayoutManager);//给RecyclerView设置布局管理器
        recyclerview0.setNestedScrollingEnabled(false);
        // Each list gets its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another view.
        LinearLayoutManager mLayoutManagertts = new LinearLayoutManager(this);
        mLayoutManagertts.setOrientation(LinearLayoutManager.VERTICAL);
        highyieldlistview.setLayoutManager(mLayoutManagertts);//给RecyclerView设置布局管理器
        highyieldlistview.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManagertt = new LinearLayoutManager(this);
        mLayoutManagertt.setOrientation(LinearLayoutManager.VERTICAL);
        hideyieldlistview.setLayoutManager(mLayoutManagertt);//给RecyclerView设置布局管理器
        hideyieldlistview.setNestedScrollingEnabled(false);
        gnAssessmentListData();
        initUnifiedInterstitialAD();
    }

    /**
     * The interstitial is shown as soon as it loads; load errors are ignored and the screen works
     * without it.
     */
    private void initUnifiedInterstitialAD() {
        unifiedInterstitialCompat = new UnifiedInterstitialCompat(this);
        unifiedInterstitialCompat.initWhetherFull(false);
        unifiedInterstitialCompat.loadAd(new UnifiedInterstitialADListeners() {
            @Override
            public void onADSuccess() {
                unifiedInterstitialCompat.showAd();
            }

            @Override
            public void onADError(int i, String s) {

            }

            @Override
            public void onADclick() {

            }

            @Override
            public void onADDismiss() {

            }
        });
    }

    /**
     * 连网数据0
     */
    private void gnAssessmentListData() {
        mRequestData_type = false;
        CommonUtil.showPleaseDialog(this);
        if (null == mRequestData) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("gnAssessmentList", map);
    }

    /**
     * 连网数据
     */
    private void gnAssessmentUpdateData() {
        mRequestData_type = true;
        CommonUtil.showPleaseDialog(this);
        if (null == mRequestData) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", CommonUtil.getInstance().getUid(this));
        // Only dailyLife and dictValue are sent with the user id; the user count is checked in
        // onClick but never sent.
        map.put("dailyLife", dailyLife);
        map.put("dictValue", dictValue);
        mRequestData.postData("gnAssessmentUpdate", map);
    }

    @Override
    public void success(String json) {
        if (null != json && !TextUtils.isEmpty(json)) {
            // Here the dialog is dismissed before parsing, for both request types.
            CommonUtil.dismissDialog();
            if (mRequestData_type) {//提交
                LogTools.e("json=" + json);
                AssessmentUpdateBean data = GsonUtils.fromJson(json, AssessmentUpdateBean.class);
                int code = data.getCode();
                if (code == 0) {
                    // A successful submit must return at least two entries: the first fills
                    // highyieldlistview and the second fills hideyieldlistview.
                    inithighyieldlistviewData(data.getData().get(0), 0);
                    inithighyieldlistviewData(data.getData().get(1), 1);
                } else {
                    String msg = data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(this, msg);
                    }
                }
            } else {//获取数据
                AssessmentListBean data = GsonUtils.fromJson(json, AssessmentListBean.class);
                int code = data.getCode();
                if (code == 0) {
                    initData(data.getData());
                } else {
                    String msg = data.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(this, msg);
                    }
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this, "获取失败");
        }
    }

    /**
     * type 0 fills highyieldlistview and 1 fills hideyieldlistview, each through its own adapter
     * that is created once and refilled on later submits; any other type is ignored.
     */
    private void inithighyieldlistviewData(AssessmentUpdateBean.DataBeanX data, int type) {
        if (0 == type) {
            if (highYieldListAdapter == null) {
                highYieldListAdapter = new HighYieldListAdapter(this);
            }
            highYieldListAdapter.setList(data);
            highyieldlistview.setAdapter(highYieldListAdapter);
        } else if (1 == type) {
            if (hideYieldListAdapter == null) {
                hideYieldListAdapter = new HighYieldListAdapter(this);
            }
            hideYieldListAdapter.setList(data);
            hideyieldlistview.setAdapter(hideYieldListAdapter);
        }
    }

    private void initData(List<AssessmentListBean.DataBean> data) {
        if (assessmentListAdapter == null) {
            // The adapter is built only once, with the first list; later calls reattach it and
            // replace its callback.
            assessmentListAdapter = new AssessmentListAdapter(this, data);
        }
        recyclerview0.setAdapter(assessmentListAdapter);
        assessmentListAdapter.setCallBack(new AssessmentListAdapter.AcceptCallback<String>() {
            @Override
            public void accept(String position) {
                dictValue = "";
                list2.clear();
                if (!position.equals("")) {
                    data.remove(Integer.parseInt(position));
                }
                if (data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getFlag()) {
                            list2.add(data.get(i).getDictValue() + "");
                            dictValue = dictValue + (data.get(i).getDictValue() + ",");
                        }
                    }
                    // drop the trailing comma
                    if (0 < list2.size()) {
                        dictValue = dictValue.substring(0, dictValue.length() - 1);
                    }
                    LogTools.e(dictValue);
                }
            }
        });
    }

    @Override
    public void failure(String msg) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "获取失败");
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "获取失败");
    }

    /**
     * Returns 0 for empty text and for anything Integer.parseInt rejects, such as "12a" or
     * "2147483648", which overflows int.
     */
    public static int convertToInt(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ig_back) {
            finish();
        } else if (id == R.id.btnSubmit) {
            // Checks run in order: user count filled, daily count filled, daily count not above
            // user count, at least one ad type ticked; the first check that fails shows a toast
            // and stops.
            String yonghu = et_yonghus.getText().toString();
            dailyLife = et_rihuo.getText().toString();
            if (TextUtils.isEmpty(yonghu)) {
                ShowMessage.showToast(this, "请填写用户数");
                return;
            }
            if (TextUtils.isEmpty(dailyLife)) {
                ShowMessage.showToast(this, "请填写日活量");
                return;
            }
            int userCount = convertToInt(yonghu);
            int dailyLifeCount = convertToInt(dailyLife);
            // Example: 100 users with 150 daily active is rejected; both sides go through
            // convertToInt, so text that is not a number compares as 0.
            if (dailyLifeCount > userCount) {
                ShowMessage.showToast(this, "日活量不能大于用户数");
                return;
            }
            if (TextUtils.isEmpty(dictValue)) {
                ShowMessage.showToast(this, "请选择广告类型");
                return;
            }
            gnAssessmentUpdateData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.remove(this);
        // The null check covers the case where the interstitial was never created.
        if (unifiedInterstitialCompat != null) {
            unifiedInterstitialCompat.destroy();
        }
    }
}
