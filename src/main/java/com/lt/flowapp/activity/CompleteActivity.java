/*
 * Shows the bills waiting for confirmation and lets the user confirm one by tapping it. onCreate
 * binds the views and asks the server for bills with state 3; the shared RequestData answers
 * through success, failure or error on this activity. The ifdate flag is set just before each
 * request and tells success whether a reply belongs to the list load or to a confirmation. A
 * confirmation sends state 4 with the tapped bill's id and closes the screen on code 0. A tap
 * reaches confirmBill by way of the handler.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.CopleteListAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.CopleteBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.MyItemClickListener;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待确认账单列表
 */

public class CompleteActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {

    RecyclerView recyclerView;
    TextView tv_name;
    ImageView ig_back;
    FrameLayout splash_container;
    RelativeLayout rl_nodata;

    private CopleteListAdapter copleteListAdapter = null;

    private RequestData mRequestData = null;
    // true 表示当前请求是确认账单，false 表示加载列表
    private boolean ifdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);

        MyApplication myaApplication = (MyApplication) getApplication();
        // Registers in the application's activity list; onDestroy removes it again, so each add
        // needs that matching remove.
        myaApplication.activities.add(this);

        // Runs after setContentView so the layout's views exist to be found, and before init,
        // which uses the bound fields.
        ButterKnife.bind(this);

        init();
        loadPendingList();
    }

    private void init() {
        ig_back.setOnClickListener(this);
        tv_name.setText("待确认");
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);// 创建布局管理
        myLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(myLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);//关闭嵌套滑动
    }

    /**
     * 加载待确认列表
     */
    private void loadPendingList() {
        // Cleared before posting so success handles the reply as the list, not as a confirmation.
        ifdate = false;
        CommonUtil.showPleaseDialog(this);//弹窗
        // One RequestData is created lazily and reused by both requests, with this activity as its
        // callback.
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        params.put("billstate", "3");
        params.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("getbillListQR", params);
    }

    /**
     * 确认账单
     *
     * @param id 账单 id
     */
    private void confirmBill(String id) {
        // Set before posting so success treats the reply as a confirmation; the flag holds
        // whichever request was sent last.
        ifdate = true;
        CommonUtil.showPleaseDialog(this);
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        params.put("billstate", "4");
        params.put("gnBilliId", id);
        params.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("appth_yp", params);
    }


    @Override
    public void success(String json) {
        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json=" + json);
            CopleteBean bean = GsonUtils.fromJson(json, CopleteBean.class);
            // bean is used without a null check, so a body Gson maps to null would throw
            // here before the dialog is dismissed.
            int code = bean.getCode();
            CommonUtil.dismissDialog();
            // Code 0 means success in both branches; any other code shows the server's msg, or a
            // fixed text when msg is empty.
            if (ifdate) {
                if (code == 0) {
                    ShowMessage.showToast(this, "确认成功");
                    // A confirmed bill closes the screen rather than reloading the list.
                    finish();
                } else {
                    String msg = bean.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(this, "请求失败");
                    } else {
                        ShowMessage.showToast(this, msg);
                    }
                }
            } else {
                if (code == 0) {
                    List<CopleteBean.DataBean> list = bean.getData();
                    initData(list);
                } else {
                    String msg = bean.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(this, "请求失败");
                    } else {
                        ShowMessage.showToast(this, msg);
                    }
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this, "请求失败");
            // An empty or null reply to a confirmation only shows the toast and leaves the list as
            // it was.
            if (!ifdate) rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initData(List<CopleteBean.DataBean> list) {
        if (copleteListAdapter == null) {
            copleteListAdapter = new CopleteListAdapter(this);
        }
        // A null list and an empty list both show the no-data view, and the list is still handed
        // to the adapter either way.
        if (list == null) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            if (list.size() == 0) {
                rl_nodata.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.GONE);
            }
        }
        copleteListAdapter.setList(list);
        // The adapter object is created once and reused, but it is set on the RecyclerView again
        // on every load.
        recyclerView.setAdapter(copleteListAdapter);
        copleteListAdapter.setOnItemClick(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Reads the id from the adapter's current list at the tapped position and appends
                // an empty string to make it text; for an id of 12 the message carries "12".
                String id = copleteListAdapter.getList().get(pos).getId() + "";
                Message msg = new Message();
                msg.what = 0;
                msg.obj = id;
                // The id travels through the handler with what 0, so confirmBill runs later from
                // the handler's queue instead of inside the click callback.
                handler.sendMessage(msg);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled; other messages are ignored.
            if (msg.what == 0) {
                String id = (String) msg.obj;
                confirmBill(id);
            }
        }
    };


    @Override
    public void failure(String error) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
        // Only a list request shows the empty view, so a failed confirm keeps the rows on screen.
        if (!ifdate) rl_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void error() {
        // Unlike failure, error leaves the no-data view as it is.
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ig_back://返回
                finish();
                break;
        }
    }

    //销毁该Activity时回调
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myaApplication = (MyApplication) getApplication();
        myaApplication.activities.remove(this);
    }

}
