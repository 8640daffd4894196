/*
 * Lists the user's contracts and loads a banner ad into the page. onCreate binds the views, posts
 * one request for the contract list and starts the banner load; the reply comes back through
 * success, failure or error on this activity. success parses the body and fills the adapter on
 * code 0, and shows the no-data view otherwise. The banner is placed in splash_container and shown
 * only after it reports a successful load.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.ContractListAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.ContractBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.BannerAdCompat;
import com.velvolia.adlibrary.interfaces.NativeExpressAdCompat;
import com.velvolia.adlibrary.listener.BannerAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同管理
 */

public class ContractActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {

    RecyclerView recyclerView;
    TextView tv_name;
    ImageView ig_back;
    FrameLayout splash_container;
    RelativeLayout rl_nodata;

    private ContractListAdapter contractListAdapter = null;

    private RequestData mRequestData = null;

    private NativeExpressAdCompat nativeExpressAdCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);

        MyApplication myaApplication = (MyApplication) getApplication();
        // Registers in the application's activity list; the matching remove is in onDestroy.
        myaApplication.activities.add(this);

        ButterKnife.bind(this);

        init();
        loadContractList();
        // Uses splash_container, which ButterKnife.bind has already filled.
        initBanner();
    }

    private void initBanner() {
        // The banner object is kept only as a local, captured by the listener below, which calls
        // showAd on it.
        BannerAdCompat bannerAd = new BannerAdCompat(this);
        //设置广告父布局容器
        bannerAd.initViewGroup(splash_container);
        //加载
        bannerAd.loadAd(new BannerAdListener() {
            @Override
            public void onADError(int i, String s) {
                LogTools.e("onADError错误码:" + i + "----->错误信息:" + s);
                // On a load error the container is emptied so nothing partial stays on screen; the
                // code and message are only logged.
                splash_container.removeAllViews();
            }

            @Override
            public void onADSuccess() {
                // Showing waits for this callback, so nothing appears in the container until the
                // load succeeds.
                bannerAd.showAd();
            }

            @Override
            public void onADclick() {

            }

            @Override
            public void onADDismiss() {

            }
        });
    }

    private void init() {
        ig_back.setOnClickListener(this);
        tv_name.setText("合同管理");
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);// 创建布局管理
        myLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(myLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);//关闭嵌套滑动
    }

    /**
     * 加载我的合同列表
     */
    private void loadContractList() {
        CommonUtil.showPleaseDialog(this);//弹窗
        if (mRequestData == null) {
            // Created once and reused, with this activity as the callback that receives the reply.
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("selectContractList", params);
    }


    @Override
    public void success(String json) {
        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json=" + json);
            // bean is not null-checked, so a body Gson maps to null would throw before
            // dismissDialog runs.
            ContractBean bean = GsonUtils.fromJson(json, ContractBean.class);
            int code = bean.getCode();
            CommonUtil.dismissDialog();
            // Code 0 means the list is valid; any other code shows the server's msg, or a fixed
            // text when msg is empty, and then the no-data view.
            if (code == 0) {
                List<ContractBean.DataBean> list = bean.getData();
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
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this, "请求失败");
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initData(List<ContractBean.DataBean> list) {
        if (contractListAdapter == null) {
            contractListAdapter = new ContractListAdapter(this);
        }
        // Null and empty lists both show the no-data view, while the list is still given to the
        // adapter.
        if (list == null) {
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            if (list.size() == 0) {
                rl_nodata.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.GONE);
            }
        }
        contractListAdapter.setList(list);
        // The adapter is created once but is set on the RecyclerView again on each call.
        recyclerView.setAdapter(contractListAdapter);
    }


    @Override
    public void failure(String error) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
        // Both failure and an empty reply leave the no-data view showing, while error only
        // dismisses the dialog and shows a toast.
        rl_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void error() {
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
        // Guarded by a null check, so destroy runs only when the field holds an ad.
        if (nativeExpressAdCompat != null) {
            nativeExpressAdCompat.destroy();
        }
        MyApplication myaApplication = (MyApplication) getApplication();
        // Removes the entry added in onCreate.
        myaApplication.activities.remove(this);
    }

}
