/*
 * Shows a month's account amount list page by page. init wires the back button, the month picker,
 * pull-to-refresh and load-more, then asks for page 0 and loads a banner ad. accountAmountListData
 * posts the user id, page number, page size and month. The success, failure and error callbacks
 * read the shared flags Refresh and LoadMore to tell whether the reply belongs to the first load,
 * a refresh or a load-more, and they close the matching header or footer. PageNum, timemon and the
 * two flags are the state shared by all of these paths.
 */
package com.lt.flowapp.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.MoneyListAdapter;
import com.lt.flowapp.base.BaseActivity;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.MoneyListBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.BannerAdCompat;
import com.velvolia.adlibrary.listener.BannerAdListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyListAct extends BaseActivity implements View.OnClickListener, RequestData.MyCallBack {
    /**
     * These view fields are package-visible so that MoneyListAct$$ViewBinder can assign them in
     * bind and null them in unbind.
     */
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    TextView tv_name;
    ImageView ig_back;
    RelativeLayout rl_nodata;
    RelativeLayout rl_time;
    TextView tv_time;
    FrameLayout splash_container;

    /**
     * Holds the layout passed to the latest refresh or load-more callback. It stays null until the
     * first pull, which is why the refresh branches fall back to the refreshLayout field.
     */
    private RefreshLayout mrefreshlayout = null;

    /**
     * PageNum is the zero-based page sent as "offset". Refresh and a month pick set it to 0,
     * load-more raises it by one, and a failed load-more lowers it again.
     */
    private int PageNum = 0;
    private int PageSize = 10;
    /**
     * Both flags false means the first load from init. Every place that sets them makes exactly
     * one of them true, so after the first pull or month pick they never go back to both false,
     * and the wait dialog only appears for the first request.
     */
    private boolean Refresh = false;
    private boolean LoadMore = false;
    private RequestData mRequestData = null;
    private MoneyListAdapter moneyListAdapter = null;
    private Bundle mBundle = null;
    private String appKey = "";
    private String timemon = "";
    private TimePickerView pvTime;
    private TimePickerView pvCustomTime;

    /**
     * Loads a banner ad into splash_container. The ad is shown only after a successful load, and
     * on an error the container is emptied.
     */
    private void initBanner() {
        BannerAdCompat bannerAdCompat = new BannerAdCompat(this);
        bannerAdCompat.initViewGroup(splash_container);
        bannerAdCompat.loadAd(new BannerAdListener() {
            @Override
            public void onADError(int code, String msg) {
                LogTools.e("onADError错误码:" + code + "----->错误信息:" + msg);
                // Removing the views leaves the container empty when the ad fails.
                splash_container.removeAllViews();
            }

            @Override
            public void onADclick() {
            }

            @Override
            public void onADSuccess() {
                bannerAdCompat.showAd();
            }

            @Override
            public void onADDismiss() {
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_money;
    }

    /**
     * Order matters: initTimePicker must run before accountAmountListData so timemon already holds the
     * current month when the first page is requested.
     */
    @Override
    public void init() {
        super.init();
        // The activity joins the MyApplication.activities list here, and onDestroy takes it out
        // again.
        MyApplication.activities.add(this);
        ig_back.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        initTimePicker();

        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(ms);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新加载数据
                mrefreshlayout = refreshlayout;
                // A pull resets the list to the first page in refresh mode, so initData replaces
                // the rows instead of appending them.
                Refresh = true;
                LoadMore = false;
                PageNum = 0;
                accountAmountListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载更多
                mrefreshlayout = refreshlayout;
                Refresh = false;
                LoadMore = true;
                // The page number is raised before the request. A failed load-more lowers it
                // again, so the next pull asks for the same page.
                PageNum++;
                accountAmountListData();

            }
        });
        // This request runs with both flags false, so it shows the wait dialog and controls the
        // no-data view.
        accountAmountListData();
        // The banner is requested after the list request has already been sent.
        initBanner();
    }

    private void accountAmountListData() {
        // Uses the same first-load test that the callbacks use when they dismiss the dialog.
        if (!Refresh && !LoadMore) {
            CommonUtil.showPleaseDialog(MoneyListAct.this);
        }
        // The RequestData is made once and then reused by every later page request.
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> userInfomap = new HashMap<>();
        userInfomap.put("userId", CommonUtil.getInstance().getUid(MoneyListAct.this));
        // "offset" carries the page number itself, not PageNum times PageSize. For example, the
        // third page sends 2.
        userInfomap.put("offset", PageNum);
        userInfomap.put("size", PageSize);
        // timemon is the year and month in yyyy-MM form, set by initTimePicker or by a month pick.
        userInfomap.put("timemon", timemon);
        // The reply arrives through success, failure or error on this activity.
        mRequestData.postData("accountAmountList", userInfomap);
    }

    /**
     * Callback for a returned body. The dialog is dismissed only when it was shown, using the same
     * flag test as accountAmountListData. A non-zero code closes the running gesture as failed; on the
     * first load it shows the no-data view.
     */
    @Override
    public void success(String message) {
        LogTools.e("json=" + message);

        // A null or empty body falls through to the else branch, which handles it like a failed
        // request.
        if (message != null && !TextUtils.isEmpty(message)) {
            LogTools.e("json=" + message);
            MoneyListBean resultData = GsonUtils.fromJson(message, MoneyListBean.class);
            int code = resultData.getCode();
            if (!Refresh && !LoadMore) {
                CommonUtil.dismissDialog();
            }
            if (code == 0) {
                List<MoneyListBean.DataBean> dataBean = resultData.getData();
                initData(dataBean);
            } else {
                if (Refresh) {
                    // A month pick takes the Refresh path even before any pull, and then
                    // mrefreshlayout can still be null.
                    if (mrefreshlayout != null) {
                        mrefreshlayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishRefresh(false);
                    }
                } else if (LoadMore) {
                    // No null check is needed here: LoadMore is set true only in onLoadMore, which
                    // assigns mrefreshlayout first.
                    mrefreshlayout.finishLoadMore(false);
                    // For example, a failed request for page 3 drops PageNum back to 2, and the
                    // next pull raises it to 3 again.
                    PageNum--;
                } else {
                    rl_nodata.setVisibility(View.VISIBLE);
                }
                String msg = resultData.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(MoneyListAct.this, msg);
                }
            }
        } else {
            if (!Refresh && !LoadMore) {
                CommonUtil.dismissDialog();
                rl_nodata.setVisibility(View.VISIBLE);
            } else if (Refresh) {
                // The no-argument finish calls go through the refreshLayout field rather than
                // mrefreshlayout.
                refreshLayout.finishRefresh();
            } else if (LoadMore) {
                refreshLayout.finishLoadMore();
                PageNum--;
            }
            ShowMessage.showToast(MoneyListAct.this, "获取失败");
        }
    }

    /**
     * Transport failure: closes whichever gesture is running; on the first load it shows the empty
     * view, so rows already shown stay visible.
     */
    @Override
    public void failure(String message) {
        // Only the first load has a dialog to dismiss, and only the first load switches on the
        // empty view.
        if (!Refresh && !LoadMore) {
            CommonUtil.dismissDialog();
            rl_nodata.setVisibility(View.VISIBLE);
        }
        if (Refresh) {
            refreshLayout.finishRefresh();
        } else if (LoadMore) {
            refreshLayout.finishLoadMore();
            PageNum--;
        }
        ShowMessage.showToast(MoneyListAct.this, "获取失败");
    }

    /**
     * Same as failure, except the no-data view is left as it is.
     */
    @Override
    public void error() {
        // The no-data view is not touched here even on the first load, so the list area keeps
        // whatever it showed before.
        if (!Refresh && !LoadMore) {
            CommonUtil.dismissDialog();
        }
        if (Refresh) {
            refreshLayout.finishRefresh();
        } else if (LoadMore) {
            refreshLayout.finishLoadMore();
            PageNum--;
        }
        ShowMessage.showToast(MoneyListAct.this, "获取失败");
    }

    /**
     * Applies a page. The adapter is attached when it is made. On refresh the list is replaced,
     * and on load-more it is appended. An empty load-more page closes the footer with its third
     * argument set to false.
     */
    private void initData(List<MoneyListBean.DataBean> listDatas) {
        // The adapter is built lazily on the first successful reply and is kept for every later
        // page.
        if (moneyListAdapter == null) {
            moneyListAdapter = new MoneyListAdapter(MoneyListAct.this);
            recyclerView.setAdapter(moneyListAdapter);
        }
        if (!Refresh && !LoadMore) {
            // A null list and an empty list both show the no-data view, but the list is still
            // handed to setList.
            if (listDatas == null) {
                rl_nodata.setVisibility(View.VISIBLE);
            } else if (listDatas.size() == 0) {
                rl_nodata.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.GONE);
            }
            moneyListAdapter.setList(listDatas);
            // On the first-load path the adapter is set again instead of being notified.
            recyclerView.setAdapter(moneyListAdapter);
        } else {
            if (Refresh) {
                // An empty refresh marks no more data, shows the empty view and then still calls
                // setList with the empty or null list.
                if (listDatas == null || listDatas.size() == 0) {
                    if (mrefreshlayout != null) {
                        mrefreshlayout.finishRefreshWithNoMoreData();
                    } else {
                        refreshLayout.finishRefreshWithNoMoreData();
                    }
                    rl_nodata.setVisibility(View.VISIBLE);
                    ShowMessage.showToast(MoneyListAct.this, "没有更多数据");
                } else {
                    if (mrefreshlayout != null) {
                        // The header closes after a 2000 ms delay.
                        mrefreshlayout.finishRefresh(2000);
                    } else {
                        refreshLayout.finishRefresh(2000);
                    }
                    rl_nodata.setVisibility(View.GONE);
                }

                moneyListAdapter.setList(listDatas);
            } else if (LoadMore) {
                if (listDatas == null || listDatas.size() == 0) {
                    if (mrefreshlayout != null) {
                        // An empty page still counts as a success and closes after the same 2000
                        // ms delay.
                        mrefreshlayout.finishLoadMore(2000, true, false);
                    } else {
                        refreshLayout.finishLoadMore(2000, true, false);
                    }
                } else {
                    if (mrefreshlayout != null) {
                        mrefreshlayout.finishLoadMore(2000);
                    } else {
                        refreshLayout.finishLoadMore(2000);
                    }
                }
                // Rows are appended after the footer has been told to close.
                moneyListAdapter.AddAllList(listDatas);
            }
            // This runs only for refresh and load-more; the first-load path sets the adapter again
            // instead.
            moneyListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ig_back:
                MoneyListAct.this.finish();
                break;
            case R.id.rl_time:
                // When pvTime is null the tap only builds the picker, and a later tap shows it.
                if (pvTime == null) {
                    initTimePicker();
                } else {
                    pvTime.show(view);
                }
                break;
        }
    }

    /**
     * Formats the date as year and month with a new SimpleDateFormat on each call, using the
     * default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        LogTools.e("pvTimechoice date millis: " + date.getTime());
        final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM");
        return formatDate.format(date);
    }

    private void initTimePicker() {
        //时间选择器
        Calendar selected = Calendar.getInstance();
        Date endtime = selected.getTime();
        Calendar start = Calendar.getInstance();
        // start and end are the bounds of the picker's range; setRangDate receives them below.
        start.set(2020, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.set(2030, Calendar.DECEMBER, 1);
        // Date.getYear returns the year minus 1900, so this log shows 120 for the start bound.
        LogTools.e("getYear==" + start.getTime().getYear());
        // 以当前月份作为初始显示
        if (endtime != null && !TextUtils.isEmpty(timemon = getTime(endtime))) {
            tv_time.setText(timemon);
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A confirmed month restarts at page 0 in refresh mode, so the new month's rows
                // replace the old ones.
                timemon = getTime(date);
                if (!TextUtils.isEmpty(timemon)) {
                    tv_time.setText(timemon);
                    Refresh = true;
                    LoadMore = false;
                    PageNum = 0;
                    accountAmountListData();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                LogTools.e("pvTime" + "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true}) // 默认全部显示,默认显示 年月日
                .setType(new boolean[]{true, true, false, false, false, false}) // 默认全部显示,默认显示 年月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("选择月份")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(0xFF0094E1)//确定按钮文字颜色
                .setCancelColor(0xFF0094E1)//取消按钮文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selected)// 如果不设置的话，默认是系统时间
                .setTextColorCenter(0xFF0094E1)//设置选中项文字颜色
                .setDividerColor(Color.WHITE)//设置分割线的颜色
                .setBackgroundId(-1) //设置外部遮罩颜色
                .setOutSideColor(-1) //设置外部
                .setRangDate(start, end)//起始终止年月日设定
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The dialog's container is stretched to full width at the bottom with no side margins,
        // and the window gets its animation, bottom gravity and a 0.3 dim. These steps are skipped
        // when there is no dialog or no window.
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the entry that init added to MyApplication.activities.
        MyApplication.activities.remove(this);
    }
}
