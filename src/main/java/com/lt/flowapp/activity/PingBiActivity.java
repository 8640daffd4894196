/*
 * Shows the user's block rules in a RecyclerView and lets the user delete them. onCreate registers
 * with BusUtils and the application's activity list, builds the views in init and calls
 * getRuleList. getRuleList and delRule post through one shared RequestData, and the type field set
 * before each post tells success whether the reply is a fresh list or a delete confirmation. Row
 * buttons reach the activity through handler messages, adding and editing open EditPingBiAct, and
 * its "刷新规则" bus event calls getRuleList again; onDestroy undoes both registrations.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.PingBiListAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.base.PingBiBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 屏蔽规则：用户的规则列表。修改、新建都在 EditPingBiAct 里，保存后它发 "刷新规则"，这里重新加载；删除直接请求服务器
 */
public class PingBiActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {

    private RecyclerView recyclerView;
    private TextView tv_name;
    private ImageView ig_back;
    private TextView tv_add;
    private RelativeLayout rl_nodata;

    /**
     * Created on the first successful list load in initData and reused after that; success reads
     * its list back when a delete succeeds, and deletes can only start from rows it has bound.
     */
    private PingBiListAdapter pingBiListAdapter = null;
    /**
     * Created lazily by whichever request runs first and reused for every later request; this
     * activity is its callback for success, failure and error.
     */
    private RequestData mRequestData = null;
    /**
     * 0 = 规则列表，1 = 删除规则；发请求前设置，success() 按它处理应答
     */
    private int type = 0;
    // 正在删除的那一行
    private int delPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingbi);
        // Needed so noParamFun receives the "刷新规则" event; onDestroy unregisters.
        BusUtils.register(this);
        MyApplication myApplication = (MyApplication) getApplication();
        // Joins the application-wide list of open activities; onDestroy removes it again.
        myApplication.activities.add(this);
        init();
        getRuleList();
    }

    private void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ig_back = (ImageView) findViewById(R.id.ig_back);
        tv_add = (TextView) findViewById(R.id.tv_add);
        rl_nodata = (RelativeLayout) findViewById(R.id.rl_nodata);
        ig_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_name.setText("屏蔽规则");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 获取规则列表
     */
    private void getRuleList() {
        // Set before posting so success and failure treat the reply as a list, including showing
        // the no-data view on failure.
        type = 0;
        CommonUtil.showPleaseDialog(this);
        if (null == mRequestData) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        // Rules are requested only for the current user id from CommonUtil.
        map.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("arule_getRuleList", map);
    }

    /**
     * 删除规则
     */
    private void delRule(int position, int id) {
        type = 1;
        // Remembered so success can drop this row once the server confirms; e.g. deleting the row
        // at position 2 whose rule id is 57 posts id 57 and later removes index 2 locally.
        delPosition = position;
        CommonUtil.showPleaseDialog(this);
        if (null == mRequestData) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", CommonUtil.getInstance().getUid(this));
        map.put("id", id);
        mRequestData.postData("arule_delRule", map);
    }

    @Override
    public void success(String json) {
        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json=" + json);
            // List and delete replies are both parsed as PingBiBean; a delete only uses code and
            // msg.
            PingBiBean pingBiBean = GsonUtils.fromJson(json, PingBiBean.class);
            int code = pingBiBean.getCode();
            // The waiting dialog shown before the post is dismissed on both code branches.
            CommonUtil.dismissDialog();
            if (code == 0) {
                if (type == 0) {
                    initData(pingBiBean.getData());
                } else {
                    // The deleted row is removed locally instead of reloading, and initData shows
                    // the no-data view if it was the last row.
                    List<PingBiBean.DataBean> list = pingBiListAdapter.getList();
                    list.remove(delPosition);
                    initData(list);
                    ShowMessage.showToast(this, "删除成功");
                }
            } else {
                String msg = pingBiBean.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(this, "请求失败");
                } else {
                    ShowMessage.showToast(this, msg);
                }
                // A failed delete leaves the current list on screen; only a failed list load shows
                // the no-data view.
                if (type == 0) {
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this, "请求失败");
            if (type == 0) {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the adapter once and gives it the handler that row buttons post to, toggles the
     * no-data view for a null or empty list, then sets the list and attaches the adapter again.
     */
    private void initData(List<PingBiBean.DataBean> data) {
        if (pingBiListAdapter == null) {
            pingBiListAdapter = new PingBiListAdapter(this);
            pingBiListAdapter.setHandler(handler);
        }
        if (data == null || data.size() == 0) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            rl_nodata.setVisibility(View.GONE);
        }
        pingBiListAdapter.setList(data);
        // 重新设置适配器，各行的按钮按新位置重新绑定
        recyclerView.setAdapter(pingBiListAdapter);
    }

    /**
     * 列表按钮发来的消息：what 0 修改（obj 为位置），what 1 删除（arg1 为位置，obj 为规则id）
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // obj holds the row index as an Integer; the rule's id, name and text go
                    // across as strings so EditPingBiAct opens prefilled.
                    PingBiBean.DataBean bean = pingBiListAdapter.getList().get((int) msg.obj);
                    Bundle bundle = new Bundle();
                    bundle.putString("watermark_id", bean.getId() + "");
                    bundle.putString("watermark_title", bean.getNames());
                    bundle.putString("watermark_content", bean.getRuleText());
                    IntentUtils.getInstance().openActivity(PingBiActivity.this, EditPingBiAct.class, bundle);
                    break;
                case 1:
                    delRule(msg.arg1, (int) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    // EditPingBiAct 保存成功后发来，重新加载列表
    @BusUtils.Bus(tag = "刷新规则", threadMode = BusUtils.ThreadMode.MAIN)
    public void noParamFun() {
        // Reloads the whole list from the server, which also resets type to 0.
        getRuleList();
    }

    @Override
    public void failure(String msg) {
        // Shared by both request types; the no-data view appears only when a list load failed.
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
        if (type == 0) {
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void error() {
        // Unlike failure, leaves the no-data view unchanged for either request type.
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ig_back:
                finish();
                break;
            case R.id.tv_add:
                // Opened with no bundle, so EditPingBiAct gets no rule id, unlike the edit path in
                // handler.
                IntentUtils.getInstance().openActivity(this, EditPingBiAct.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.remove(this);
    }
}
