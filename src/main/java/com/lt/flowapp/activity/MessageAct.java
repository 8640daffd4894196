/*
 * Shows the current user's system notices as a paged list, with pull-to-refresh, load-more and a
 * banner ad. init wires the list, the refresh layout and the back button, then starts the first
 * request and the ad. The Refresh and LoadMore flags and PageNum are shared state. The refresh
 * listeners set them before each request, and the success, failure and error callbacks read them.
 * From them, the callbacks decide whether to close the progress dialog, finish a refresh or
 * load-more animation, roll back the page, or show the empty view. initData then replaces or
 * appends list items. The activity adds itself to the application's activities list in init and
 * removes itself in onDestroy.
 */
package com.lt.flowapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.MessageListAdapter;
import com.lt.flowapp.base.BaseActivity;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.MessageListBean;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAct extends BaseActivity implements View.OnClickListener,RequestData.MyCallBack{

    // Bound by MessageAct$$ViewBinder
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tv_name;
    ImageView ig_back;
    RelativeLayout rl_nodata;
    FrameLayout splash_container;
    /**
     * Holds the layout passed to the most recent refresh or load-more listener; initData falls
     * back to refreshLayout while it is still null.
     */
    private RefreshLayout mrefreshlayout = null;
    /**
     * Page index sent as "offset"; it starts at 0 and is reset to 0 on pull-to-refresh. For
     * example, two load-mores request pages 1 and 2, and a failed third goes 3 then back to 2.
     */
    private int PageNum = 0;
    /**
     * Sent as "size" with every request.
     */
    private int PageSize = 10;
    /**
     * When both flags are false the request is the first load, which uses the blocking dialog
     * instead of the refresh animations; each listener sets exactly one of them to true.
     */
    private boolean Refresh = false;
    private boolean LoadMore = false;
    /**
     * Created on the first request and reused for every later page.
     */
    private RequestData mRequestData = null;
    private MessageListAdapter messageListAdapter = null;
    private Bundle mBundle = null;
    private String appKey = "";

    @Override
    public void init() {
        super.init();
        MyApplication mApplication = (MyApplication) this.getApplication();
        // Paired with the removal in onDestroy.
        mApplication.activities.add(this);
        ig_back.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setDisableContentWhenRefresh(true);//在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//在加载的时候禁止列表的操作
        refreshLayout.setRefreshHeader(new ClassicsHeader(MessageAct.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(MessageAct.this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mrefreshlayout = refreshlayout;
                Refresh = true;
                LoadMore = false;
                PageNum = 0;
                // Requests page 0 again; initData will replace the list rather than append.
                getSysNoteicData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mrefreshlayout = refreshlayout;
                Refresh = false;
                LoadMore = true;
                // The page index is raised before the request and rolled back when the request
                // fails, so the next load-more asks for the same page again.
                PageNum += 1;
                getSysNoteicData();
            }
        });
        // The first load runs with both flags still false.
        getSysNoteicData();
        initBanner();
    }


    private void initBanner(){
        final BannerAdCompat bannerAdCompat = new BannerAdCompat(this);
        bannerAdCompat.initViewGroup(splash_container);
        // The ad is shown only after it has loaded; on error the container is emptied.
        bannerAdCompat.loadAd(new BannerAdListener() {
            @Override
            public void onADError(int code, String message) {
                LogTools.e("onADError错误码:"+code+"----->错误信息:"+message);
                splash_container.removeAllViews();
            }

            @Override
            public void onADclick() {

            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADSuccess() {
                bannerAdCompat.showAd();
            }
        });
    }

    private void getSysNoteicData(){
        // Only the first load shows the progress dialog; refresh and load-more rely on the
        // layout's own header and footer.
        if(Refresh == false && LoadMore == false) {
            CommonUtil.showPleaseDialog(this);
        }
        if(mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtil.getInstance().getUid(this));
        params.put("offset", PageNum);
        params.put("size", PageSize);
        // The activity was passed to the RequestData constructor as its callback, and the result
        // is handled in success, failure or error.
        mRequestData.postData("getSysNoteic",params);
    }

    @Override
    public void success(String json) {
        LogTools.e("json="+json);
        if(json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json="+json);
            // A response code of 0 means the data list is usable; any other code takes the failure
            // branch with the server's message.
            MessageListBean messageListBean = GsonUtils.fromJson(json,MessageListBean.class);
            int  code = messageListBean.getCode();
            if(Refresh == false && LoadMore == false) {
                CommonUtil.dismissDialog();
            }
            if(code == 0){
                initData(messageListBean.getData());
            }else{
                // A non-zero code finishes the animation as unsuccessful (false), and a load-more
                // also steps PageNum back.
                if(Refresh == true){
                    mrefreshlayout.finishRefresh(false);
                }else if(LoadMore == true){
                    mrefreshlayout.finishLoadMore(false);
                    PageNum -= 1;
                }else{
                    // The empty view is shown only for the first load, not over pages already listed.
                    rl_nodata.setVisibility(View.VISIBLE);
                }
                String msg = messageListBean.getMsg();
                if(!TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(this,msg);
                }
            }
        }else{
            // An empty body is treated like a failed request, using the same flag checks and toast
            // as failure.
            if(Refresh == false && LoadMore == false) {
                CommonUtil.dismissDialog();
                rl_nodata.setVisibility(View.VISIBLE);
            }else if(Refresh == true){
                refreshLayout.finishRefresh();
            }else if(LoadMore == true){
                refreshLayout.finishLoadMore();
                PageNum -= 1;
            }
            ShowMessage.showToast(this,"获取失败");
        }
    }

    @Override
    public void failure(String errCode) {
        // On a first-load failure, the empty view is shown because no list has been displayed yet.
        if(Refresh == false && LoadMore == false) {
            CommonUtil.dismissDialog();
            rl_nodata.setVisibility(View.VISIBLE);
        }
        if(Refresh == true){
            refreshLayout.finishRefresh();
        }else if(LoadMore == true){
            refreshLayout.finishLoadMore();
            PageNum -= 1;
        }
        ShowMessage.showToast(this,"获取失败");
    }

    @Override
    public void error() {
        // Unlike failure, an error on the first load only closes the dialog and leaves the empty
        // view as it was.
        if(Refresh == false && LoadMore == false) {
            CommonUtil.dismissDialog();
        }
        if(Refresh == true){
            refreshLayout.finishRefresh();
        }else if(LoadMore == true){
            refreshLayout.finishLoadMore();
            PageNum -= 1;
        }
        ShowMessage.showToast(this,"获取失败");
    }

    private void initData(List<MessageListBean.DataBean> list) {
        if(messageListAdapter == null){
            messageListAdapter = new MessageListAdapter(this);
            recyclerView.setAdapter(messageListAdapter);
        }

        // First load: the adapter is set here, and when it is first made, so refresh and load-more
        // below only notify an adapter that is already attached.
        if(Refresh == false && LoadMore == false){
            // A null or empty first page shows the empty view; any items hide it.
            if(list == null){
                rl_nodata.setVisibility(View.VISIBLE);
            }else if(list.size() == 0){
                rl_nodata.setVisibility(View.VISIBLE);
            }else{
                rl_nodata.setVisibility(View.GONE);
            }
            messageListAdapter.setList(list);
            recyclerView.setAdapter(messageListAdapter);
        }else{
            if(Refresh == true) {
                // An empty refresh result closes the header and marks that there is no more data,
                // so the footer stops offering load-more.
                if(list == null || list.size() == 0) {
                    if(mrefreshlayout != null) {
                        mrefreshlayout.finishRefreshWithNoMoreData();
                    }else{
                        refreshLayout.finishRefreshWithNoMoreData();
                    }
                    ShowMessage.showToast(this,"没有更多数据");
                }else {
                    if(mrefreshlayout != null) {
                        // The header stays for 2000 ms before closing.
                        mrefreshlayout.finishRefresh(2000);
                    }else{
                        refreshLayout.finishRefresh(2000);
                    }
                    rl_nodata.setVisibility(View.GONE);
                }
                // Refresh replaces the adapter's list, even with an empty or null result.
                messageListAdapter.setList(list);
            }else if(LoadMore == true) {
                if(list == null || list.size() == 0) {
                    if(mrefreshlayout != null) {
                        // Arguments are a 2000 ms delay, success true and no-more-data false, so
                        // an empty page still lets the user try loading again.
                        mrefreshlayout.finishLoadMore(2000,true,false);
                    }else{
                        refreshLayout.finishLoadMore(2000,true,false);
                    }
                }else {
                    if(mrefreshlayout != null) {
                        mrefreshlayout.finishLoadMore(2000);
                    }else{
                        refreshLayout.finishLoadMore(2000);
                    }
                }
                // Load-more appends to the existing items instead of replacing them.
                messageListAdapter.AddAllList(list);
            }
            // One notify covers both the replaced and the appended list.
            messageListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.ig_back){
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication mApplication = (MyApplication) this.getApplication();
        // Removes the entry added in init.
        mApplication.activities.remove(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }
}
