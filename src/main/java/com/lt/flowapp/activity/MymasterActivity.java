/*
 * Shows the current user's list in a vertical RecyclerView, with a banner ad above it and a
 * no-data panel when nothing comes back. onCreate binds the views, configures the list, posts a
 * request keyed by the user id and then starts loading the banner. The reply arrives through the
 * RequestData callbacks. success parses the JSON and fills the adapter when the code is 0, while
 * empty replies, nonzero codes and failures show a toast and the no-data panel. The activity adds
 * itself to the application's activities list on creation and removes itself on destroy.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.MymasterListAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.MymasterBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.BannerAdCompat;
import com.velvolia.adlibrary.listener.BannerAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MymasterActivity extends Activity implements View.OnClickListener,RequestData.MyCallBack{

    /**
     * These fields are package-private so the ViewBinder can assign them, and they stay null until
     * ButterKnife.bind runs.
     */
    RecyclerView recyclerView;
    TextView tv_name;
    ImageView ig_back;
    FrameLayout splash_container;
    RelativeLayout rl_nodata;

    /**
     * Created on the first successful reply and reused after that.
     */
    private MymasterListAdapter mymasterListAdapter=null;// 我的流量主的数据适配器
    private RequestData mRequestData=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        MyApplication application= (MyApplication) getApplication();
        application.activities.add(this);
        // Binding has to come before init, the request and initBanner, since all of them touch the
        // bound views.
        ButterKnife.bind(this);
        init();
        selectgnCompanyData();
        initBanner();
    }

    private void initBanner(){
        //顶部Banner广告
        BannerAdCompat bannerAd=new BannerAdCompat(this);
        // The ad renders into splash_container, the FrameLayout bound from the layout.
        bannerAd.initViewGroup(splash_container);
        bannerAd.loadAd(new BannerAdListener() {

            @Override
            public void onADError(int code, String msg) {
                LogTools.e("onADError错误码:"+code+"----->错误信息:"+msg);
                // Clearing the container on error leaves no partial ad view behind.
                splash_container.removeAllViews();
            }

            @Override
            public void onADSuccess() {
                // The ad is shown only after loading reports success.
                bannerAd.showAd();
            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADclick() {

            }
        });
    }

    // 初始化
    private void init(){
        ig_back.setOnClickListener(this);
        tv_name.setText("流量主");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling turned off, the list does not take part in nested scrolling with a
        // parent view.
        recyclerView.setNestedScrollingEnabled(false);
    }

    // 请求接口
    private void selectgnCompanyData(){
        // The progress dialog opened here is closed in every callback path: success, failure and
        // error.
        CommonUtil.showPleaseDialog(this);
        // The RequestData instance is reused across calls, and it is given this activity, which
        // receives its callbacks.
        if(mRequestData==null){
            mRequestData=new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> hasp = new HashMap<>();
        // The only parameter is the user id from CommonUtil, sent to the selectgnCompany endpoint.
        hasp.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("selectgnCompany",hasp);
    }

    @Override
    public void success(String json) {
        // TextUtils.isEmpty already treats null as empty, so this branch covers both a null reply
        // and "".
        if((json==null)||(TextUtils.isEmpty(json))) {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this,"请求失败");
            rl_nodata.setVisibility(View.VISIBLE);
            return;
        }
        LogTools.e("json="+json);
        MymasterBean mymasterBean = GsonUtils.fromJson(json,MymasterBean.class);
        int code=mymasterBean.getCode();
        // The dialog is dismissed after parsing but before branching, so both the code 0 path and
        // the error path close it.
        CommonUtil.dismissDialog();
        if(code==0) {
            List<MymasterBean.DataBean> dataBeans=mymasterBean.getData();
            initData(dataBeans);
        } else {
            // A server message is shown when there is one, and an empty or null message falls back
            // to the generic failure text.
            String msg = mymasterBean.getMsg();
            if (TextUtils.isEmpty(msg)) {
                ShowMessage.showToast(this, "请求失败");
            } else {
                ShowMessage.showToast(this, msg);
            }
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    // 数据初始化
    private void initData(List<MymasterBean.DataBean> dataBeans){
        if(mymasterListAdapter==null){
            mymasterListAdapter=new MymasterListAdapter(this);
        }
        // The no-data panel is visible for a null or empty list and hidden otherwise. For example,
        // a reply with three items hides it.
        if(dataBeans==null){
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            if(dataBeans.size()==0){
                rl_nodata.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.GONE);
            }
        }
        // The adapter is attached again on every call, even when it is already set on the list.
        mymasterListAdapter.setList(dataBeans);
        recyclerView.setAdapter(mymasterListAdapter);
    }


    @Override
    public void failure(String json) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this,"请求失败");
        rl_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void error() {
        // Unlike failure, error leaves the no-data panel as it was.
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this,"请求失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the back arrow is handled, and it finishes the activity.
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
        MyApplication application= (MyApplication) getApplication();
        // This matches the add in onCreate, so the application list does not keep a destroyed
        // activity.
        application.activities.remove(this);
    }
}
