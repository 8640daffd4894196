/*
 * Shows a list of bills fetched by a POST request and lets the user confirm a bill by tapping it.
 * The request is filtered by a bill state chosen from the fragment's type argument. Both endpoints
 * report to the same RequestData callback, so the ifdate flag, set just before each request, tells
 * success() whether a reply is a list load or a confirmation. Item taps and successful
 * confirmations both pass through the handler, which turns them into a confirmation request or a
 * list reload. onCreateView must run before onActivityCreated, because the first load uses the
 * views and the type argument it sets.
 */
package com.lt.flowapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.CopleteListAdapter;
import com.lt.flowapp.bean.CopleteBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.MyItemClickListener;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListStatisticsFragment extends Fragment implements View.OnClickListener, RequestData.MyCallBack {
    RecyclerView recyclerView;
    RelativeLayout rl_nodata;
    private View view = null;
    private String status = "";
    /**
     * 0 requests bill state 3 and 1 requests bill state 4; any other value sends no billstate at
     * all.
     */
    private int type = 0;
    /**
     * Created lazily by whichever request runs first, then reused for both endpoints.
     */
    private RequestData mRequestData = null;
    private CopleteListAdapter copleteListAdapter = null;
    /**
     * False while a list load is pending and true while a confirmation is pending; success()
     * branches on it.
     */
    private boolean ifdate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view = inflater.inflate(R.layout.fragment_liststatistics, container, false);
        ButterKnife.bind(this, view);
        // If getArguments() returns null, the resulting exception is only logged, status and type
        // keep their defaults, and the first load then asks for bill state 3.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BusUtils.register(this);
        initView();
        getbillListQRData();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void getbillListQRData() {
        // Cleared before posting so the shared success callback treats the reply as list data.
        ifdate = false;
        CommonUtil.showPleaseDialog(getActivity());
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        // For example, type 1 sends billstate "4" along with the user id.
        if (0 == type) {
            params.put("billstate", "3");
        } else if (1 == type) {
            params.put("billstate", "4");
        }
        params.put("userId", CommonUtil.getInstance().getUid(getActivity()));
        mRequestData.postData("getbillListQR", params);
    }

    private void appthYpData(String gnBilliId) {
        // Set before posting so success() handles the reply as a confirmation and not as list
        // data.
        ifdate = true;
        CommonUtil.showPleaseDialog(getActivity());
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        // A confirmation always sends bill state 4, whatever the type is.
        params.put("billstate", "4");
        params.put("gnBilliId", gnBilliId);
        params.put("userId", CommonUtil.getInstance().getUid(getActivity()));
        mRequestData.postData("appth_yp", params);
    }

    @Override
    public void success(String result) {
        // A null or empty reply is treated as a failure, and the progress dialog is dismissed on
        // every path through this method.
        if (null != result && !TextUtils.isEmpty(result)) {
            LogTools.e("json=" + result);
            CopleteBean bean = GsonUtils.fromJson(result, CopleteBean.class);
            int code = bean.getCode();
            CommonUtil.dismissDialog();
            if (ifdate) {
                if (code == 0) {
                    ShowMessage.showToast(getActivity(), "确认成功");
                    BusUtils.post("刷新已确认");
                    // After a successful confirmation, a bus event is posted and what=1 is queued,
                    // so the handler reloads the list with ifdate reset to false.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    String msg = bean.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(getActivity(), "请求失败");
                    } else {
                        ShowMessage.showToast(getActivity(), msg);
                    }
                }
            } else {
                if (code == 0) {
                    initData(bean.getData());
                } else {
                    String msg = bean.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(getActivity(), "请求失败");
                    } else {
                        ShowMessage.showToast(getActivity(), msg);
                    }
                    // Only a failed list load shows the no-data view; a failed confirmation leaves
                    // the current list on screen.
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(getActivity(), "请求失败");
            if (!ifdate) {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initData(List<CopleteBean.DataBean> result) {
        // The adapter is built once, and each later load replaces its list and type.
        if (copleteListAdapter == null) {
            copleteListAdapter = new CopleteListAdapter(getActivity());
        }
        // A null list and an empty list both show the no-data view, but the adapter is still given
        // the list either way.
        if (null == result) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else if (result.size() == 0) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            rl_nodata.setVisibility(View.GONE);
        }
        copleteListAdapter.setType(type);
        copleteListAdapter.setList(result);
        recyclerView.setAdapter(copleteListAdapter);
        copleteListAdapter.setOnItemClick(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The id is read from the adapter's current list at the tapped position and sent
                // as what=0, which makes the handler call appthYpData.
                String id = "" + copleteListAdapter.getList().get(i).getId();
                Message message = new Message();
                message.what = 0;
                message.obj = id;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void failure(String result) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(), "请求失败");
        rl_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(), "请求失败");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the BusUtils.register call in onActivityCreated.
        BusUtils.unregister(this);
    }

    // what 0: confirm the bill whose id is in obj; what 1: reload the list
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // obj holds the String id set by the item click listener in initData.
                    String id = (String) msg.obj;
                    appthYpData(id);
                    break;
                case 1:
                    // Reached only after a confirmation returns code 0.
                    getbillListQRData();
                    break;
            }
        }
    };
}
