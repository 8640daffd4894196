/*
 * Shows the current user's bills for one month and one tab type, fetched through RequestData's
 * billkpList request. onCreateView reads the tab type and status from the fragment arguments.
 * onActivityCreated then builds the month picker, which also sets timemon to the current month,
 * and sends the first request. RequestData answers through success, failure or error. Each of
 * these closes the progress dialog, and either fills the shared adapter or shows the empty view.
 * Confirming a month in the picker stores it in timemon and sends the request again with that
 * month.
 */
package com.lt.flowapp.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.MyOrderListAdapter;
import com.lt.flowapp.bean.MyOrderFragmentBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFragment extends Fragment  implements View.OnClickListener, RequestData.MyCallBack {
    private RefreshLayout mrefreshlayout = null;
    RecyclerView recyclerView;
    private View view = null;
    private TimePickerView pvTime;
    RelativeLayout rl_time;
    TextView tv_time;


    private String status = "";
    private RequestData mRequestData = null;
    private MyOrderListAdapter myOrderListAdapter = null;
    /**
     * Month filter sent with every request, in getTime's year-month form; it stays empty until
     * initTimePicker fills it.
     */
    private String timemon = "";
    RelativeLayout rl_nodata;


    /**
     * Tab index from the arguments, 0 by default; it picks billstate in the request and is passed
     * on to the adapter.
     */
    private int type=0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated, so the bus stops holding this
        // fragment once it is destroyed.
        BusUtils.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_myorder, container, false);
        // Must follow inflation, because the binder looks up views inside this layout; until it
        // runs, the view fields are null.
        ButterKnife.bind(this, view);


        // Without arguments, getArguments returns null and the exception is caught here, leaving
        // status "" and type 0, so the request uses the first tab's billstate.
        try {
          Bundle bundle =  getArguments();
          status  = bundle.getString("status");
          type  = bundle.getInt("type");
          LogTools.e("MyOrderFragment==type==="+type);
        }catch (Exception e){
            LogTools.e("MyOrderFragment==Exception==="+e.toString());
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BusUtils.register(this);

        initView();
    }

    private void initView() {

        // Runs before billkpListData because it sets timemon to the current month; without that,
        // the first request would send an empty month.
        initTimePicker();
        rl_time.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        billkpListData();


    }

    private void billkpListData() {
        // The dialog shown here is closed by whichever callback answers: success, failure or
        // error.
        CommonUtil.showPleaseDialog(getActivity());
        // Created once and reused for every later month change.
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", CommonUtil.getInstance().getUid(getActivity()));
        map.put("timemon",timemon);

        // billstate 取决于当前页签类型
        if (0==type){
            map.put("billstate", 4);
        }else if (1==type){
            map.put("billstate", 7);
        }else if (2==type){
            map.put("billstate", 8);
        }

        // The reply comes back through success, failure or error below, not as a return value.
        mRequestData.postData("billkpList", map);
    }

    /**
     * 返回正确数据，显示订单列表
     *
     * @param json
     */
    @Override
    public void success(final String json) {
        LogTools.e("json=" + json);
        // A null or empty reply takes the else branch: it closes the dialog, shows a fixed failure
        // toast and shows the empty view.
        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json="+json);
            // A code of 0 means the data list is valid; any other code falls to the message
            // branch.
            MyOrderFragmentBean bean = GsonUtils.fromJson(json, MyOrderFragmentBean.class);
            int code = bean.getCode();
            // Dismissed before the branch, so both outcomes close the dialog.
            CommonUtil.dismissDialog();
            if (code == 0) {
                initData(bean.getData());
            } else {
                String msg = bean.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(getActivity(), msg);
                }
                // The server message is toasted only when present, but the empty view is shown
                // either way.
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(getActivity(), "\u83b7\u53d6\u5931\u8d25");
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void failure(String msg) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(), "\u83b7\u53d6\u5931\u8d25");
        rl_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void error() {
        // Unlike failure, error leaves rl_nodata untouched, so whatever list or empty view was
        // showing stays on screen.
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(), "\u83b7\u53d6\u5931\u8d25");
    }

    private void initData(List<MyOrderFragmentBean.DataBean> mList) {
        // The adapter is built once and kept; later replies only replace its type and list.
        if (myOrderListAdapter == null) {
            myOrderListAdapter = new MyOrderListAdapter(getActivity());
        }

        // A null list and an empty list both show the empty view, yet the list, null included, is
        // still passed to setList below.
        if (mList == null) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else if (mList.size() == 0) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            rl_nodata.setVisibility(View.GONE);
        }
        myOrderListAdapter.setType(type);
        myOrderListAdapter.setList(mList);
        // Runs on every reply, attaching the same adapter again.
        recyclerView.setAdapter(myOrderListAdapter);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_time:
                if (pvTime == null) {
                    initTimePicker();
                } else {
                    // The clicked view is passed to show and comes back as v in onTimeSelect.
                    pvTime.show(v);
                }
                break;
        }
    }

    private String getTime(Date date) {
        LogTools.e("pvTimechoice date millis: " + date.getTime());
        // Keeps only a four-digit year, a hyphen and a two-digit month; this one string is both
        // the label text and the timemon value sent to the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    //时间选择器
    private void initTimePicker() {
        // The current time; it seeds both the initial label and the picker's starting position.
        Calendar selectedDate = Calendar.getInstance();
        Date dateselectedDate = selectedDate.getTime();
        Calendar startDate = Calendar.getInstance();
        // The range runs from January 1, 2020 to December 1, 2030.
        startDate.set(2020, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, Calendar.DECEMBER, 1);
        LogTools.e("getYear==" + startDate.getTime().getYear());
        if (null != dateselectedDate) {
            // The assignment inside the condition sets timemon to the current month as a side
            // effect, before the first request reads it.
            if (!TextUtils.isEmpty(timemon=getTime(dateselectedDate))){
                tv_time.setText(timemon);
            }
        }
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A confirmed month is stored, shown in the label, and the list is requested again
                // for that month.
                timemon = getTime(date);
                if (!TextUtils.isEmpty(timemon)) {
                    tv_time.setText(timemon);
                    billkpListData();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogTools.e("pvTimeonTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setType(new boolean[]{true, true, false, false, false, false}) //只显示年月
                .setCancelText("\u53d6\u6d88")//取消按钮文字
                .setSubmitText("\u786e\u8ba4")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("\u9009\u62e9\u6708\u4efd")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(0xFF0094E1)//确定按钮文字颜色
                .setCancelColor(0xFF0094E1)//取消按钮文字颜色
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setTextColorCenter(0xFF0094E1)
                .setDividerColor(Color.WHITE)//设置分割线的颜色
                .setBackgroundId(Color.WHITE)//设置外部遮罩颜色
                .setOutSideColor(Color.WHITE)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("\u5e74", "\u6708", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        // The layout changes below apply only when the picker built a dialog, as isDialog(true)
        // requests.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            // The picker content spans the full width, takes its own height and sits at the
            // bottom; side margins are zeroed so it reaches both screen edges.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The dialog window is also pinned to the bottom, given the slide animation, and dims
            // what lies behind it by 0.3.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
}
