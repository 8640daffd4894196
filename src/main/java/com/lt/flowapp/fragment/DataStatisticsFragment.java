/*
 * Shows the current user's bill list in a RecyclerView, with a no-data layout for empty or failed
 * results. onCreateView inflates and binds the views and reads status and type from the arguments.
 * onActivityCreated registers on BusUtils, sets up the list and starts the request. RequestData
 * reports back through success, failure or error; each dismisses the progress dialog, then either
 * fills the adapter or shows the no-data layout. A bus event tagged 刷新已确认 reruns the request, and
 * the bus registration ends in onDestroy.
 */
package com.lt.flowapp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.CopleteListAdapter;
import com.lt.flowapp.bean.CopleteBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 汇总
 * <p>
 * A simple {@link Fragment} subclass.
 */
public class DataStatisticsFragment extends Fragment implements View.OnClickListener, RequestData.MyCallBack {
    /**
     * Both views are filled by ButterKnife in onCreateView and are null before that.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    private View view = null;
    private String status = "";
    private int type = 0;//1-团体帐  0-个人帐
    private RequestData mRequestData = null;
    private CopleteListAdapter copleteListAdapter = null;
    private boolean ifdate = false;//当前页面是否展示了数据

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view = inflater.inflate(R.layout.fragment_liststatistics, container, false);
        ButterKnife.bind(this, view);
        // With no arguments getArguments returns null, and the resulting exception is only logged.
        // status then stays empty and type stays 0, the personal account.
        try {
            Bundle bundle = getArguments();
            status = bundle.getString("status");
            type = bundle.getInt("type");
            LogTools.e("MyOrderFragment==type===" + type);
        } catch (Exception e) {
            LogTools.e("MyOrderFragment==Exception===" + e.toString());
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered so the 刷新已确认 event can call noParamFun; unregistered in onDestroy.
        BusUtils.register(this);
        initView();
        getbillListQRData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Stops the list from passing nested scroll events to its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 获取订单列表
     */
    private void getbillListQRData() {
        // Reset on every request, so a failed or empty response shows the no-data layout.
        ifdate = false;
        CommonUtil.showPleaseDialog(getActivity());
        // Created once and reused on each refresh, with this fragment as its callback.
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> param = new HashMap<>();
        // type 0 sends billstate 3 and type 1 sends billstate 4; any other type sends no billstate
        // at all.
        if (0 ==type){//个人帐
            param.put("billstate", "3");
        }else if (1 == type){//团体帐
            param.put("billstate","4");
        }
        param.put("userId", CommonUtil.getInstance().getUid(getActivity()));
        mRequestData.postData("getbillListQR", param);
    }

    @Override
    public void success(String json) {
        // A null or empty body counts as a failure. Because ifdate was reset when the request
        // started, the no-data layout is shown.
        if (null == json|| TextUtils.isEmpty(json)) {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(getActivity(), "请求失败");
            if (! ifdate){//如果请求失败，下面没有数据，显示暂无数据
                rl_nodata.setVisibility(View.VISIBLE);
            }
            return;
        }
        LogTools.e("json=" +json);
        // Code 0 means success, and the data list goes to initData. Any other code shows the
        // server's msg, or a generic message when msg is empty.
        CopleteBean bean = GsonUtils.fromJson(json,CopleteBean.class);
        int code = bean.getCode();
        CommonUtil.dismissDialog();
        if (code == 0) {
            initData(bean.getData());
        } else {
            String msg = bean.getMsg();
            if (TextUtils.isEmpty(msg)){
                ShowMessage.showToast(getActivity(), "请求失败");
            }else {
                ShowMessage.showToast(getActivity(), msg);
            }
            rl_nodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The adapter is built once and reused. Null or empty data shows the no-data layout; otherwise
     * it is hidden. In every case the adapter gets the type and the list, which may be null, and
     * is reattached to the RecyclerView.
     */
    private void initData(List<CopleteBean.DataBean> data) {
        if (copleteListAdapter == null) {
            copleteListAdapter = new CopleteListAdapter(getActivity());
        }
        if (data == null) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            if (data.size() == 0) {
                rl_nodata.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.GONE);

            }
        }
        copleteListAdapter.setType(type);
        copleteListAdapter.setList(data);
        recyclerView.setAdapter(copleteListAdapter);
    }

    /**
     * Unlike error(), this also shows the no-data layout.
     */
    @Override
    public void failure(String data) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(), "请求失败");
        rl_nodata.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the no-data layout as it was.
     */
    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(), "请求失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Runs on the main thread whenever the 刷新已确认 tag is posted. It reloads the list with the type
     * read at creation.
     */
    @BusUtils.Bus(tag = "刷新已确认", threadMode = BusUtils.ThreadMode.MAIN)
    public void noParamFun() {
        LogTools.e("noParamFun==刷新已确认");
        getbillListQRData();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

}
