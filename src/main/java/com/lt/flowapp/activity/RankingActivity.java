/*
 * Loads the user's ranking once in onCreate and shows it in a vertical RecyclerView, or a no-data
 * view when there is nothing to show. selectRankingList shows a waiting dialog and posts the user
 * id through a lazily created RequestData whose callback is this activity. success parses the
 * reply as RankingBean and passes its data to initData. An empty reply, a non-zero code, failure
 * and error each dismiss the dialog, show a toast and show the no-data view. The activity joins
 * the application's activity list in onCreate and leaves it in onDestroy.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.RankingListAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.RankingBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜：selectRankingList 的列表，表头由 RankingListAdapter 画
 */
public class RankingActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {

    private RecyclerView recyclerView;
    private TextView tv_name;
    private ImageView ig_back;
    private RelativeLayout rl_nodata;

    /**
     * Created on the first successful reply and reused; initData attaches it again after each
     * load.
     */
    private RankingListAdapter rankingListAdapter = null;
    private RequestData mRequestData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        MyApplication application = (MyApplication) getApplication();
        application.activities.add(this);
        init();
        selectRankingList();
    }

    // 初始化
    private void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ig_back = (ImageView) findViewById(R.id.ig_back);
        rl_nodata = (RelativeLayout) findViewById(R.id.rl_nodata);
        ig_back.setOnClickListener(this);
        tv_name.setText("排行榜");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    // 请求接口
    private void selectRankingList() {
        // Dismissed on every path of success, failure and error, so each reply clears it.
        CommonUtil.showPleaseDialog(this);
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> hasp = new HashMap<>();
        // Only the user id is sent; the map carries no paging or filter parameters.
        hasp.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("selectRankingList", hasp);
    }

    @Override
    public void success(String json) {
        // A null or empty body counts as a failed request and returns before any parsing.
        if ((json == null) || (TextUtils.isEmpty(json))) {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this, "请求失败");
            rl_nodata.setVisibility(View.VISIBLE);
            return;
        }
        LogTools.e("json=" + json);
        RankingBean rankingBean = GsonUtils.fromJson(json, RankingBean.class);
        int code = rankingBean.getCode();
        CommonUtil.dismissDialog();
        if (code == 0) {
            initData(rankingBean.getData());
        } else {
            String msg = rankingBean.getMsg();
            // Falls back to a generic toast when the server sends no message.
            if (TextUtils.isEmpty(msg)) {
                ShowMessage.showToast(this, "请求失败");
            } else {
                ShowMessage.showToast(this, msg);
            }
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    // 数据初始化
    private void initData(List<RankingBean.DataBean> dataBeans) {
        if (rankingListAdapter == null) {
            rankingListAdapter = new RankingListAdapter(this);
        }
        // 没有数据时也不显示表头
        if (dataBeans == null || dataBeans.size() == 0) {
            rl_nodata.setVisibility(View.VISIBLE);
            // Example: a reply whose data is [] reaches setList as null, the same as a reply with
            // no data field.
            dataBeans = null;
        } else {
            rl_nodata.setVisibility(View.GONE);
        }
        rankingListAdapter.setList(dataBeans);
        // Set again after each load so the RecyclerView redraws with the new list.
        recyclerView.setAdapter(rankingListAdapter);
    }

    @Override
    public void failure(String json) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
        rl_nodata.setVisibility(View.VISIBLE);
    }

    /**
     * Handled the same as failure: dialog dismissed, toast, no-data view shown.
     */
    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
        rl_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ig_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication application = (MyApplication) getApplication();
        application.activities.remove(this);
    }
}
