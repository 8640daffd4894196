/*
 * Shows a vertical list of publisher apps fetched from the server and opens a detail screen for
 * the tapped one. onCreate binds the views and sets up the list. It then posts an "omPublisherApp"
 * request with the user id behind a progress dialog, and starts an interstitial ad that shows
 * itself once loaded. The answer arrives through the RequestData.MyCallBack methods: success
 * parses a MediaBean and fills the adapter, while failure, error and non-zero codes dismiss the
 * dialog and toast a message.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.MediaListAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.MediaBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.MyItemClickListener;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.UnifiedInterstitialCompat;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {

    /**
     * These fields are package-private because MediaActivity$$ViewBinder assigns them directly
     * during ButterKnife.bind; they are null before that call.
     */
    RecyclerView recyclerView;
    ImageView ig_back;
    RelativeLayout rl_nodata;//没有数据的布局
    /**
     * Created on the first initData call and reused after that.
     */
    private MediaListAdapter mediaListAdapter = null;
    private RequestData mRequestData = null;
    FrameLayout splash_container;
    private UnifiedInterstitialCompat unifiedInterstitialCompat;//插屏广告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        // Joins the application-wide activity list; onDestroy removes it again, so the two calls
        // must stay paired.
        MyApplication.activities.add(this);
        // Must come before init, which dereferences ig_back and recyclerView.
        ButterKnife.bind(this);

        init();
        omPublisherAppData();

        initUnifiedInterstitialAD();//显示插屏广告
    }

    private void init() {
        ig_back.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void omPublisherAppData() {
        // Every callback branch closes this dialog through CommonUtil.dismissDialog.
        CommonUtil.showPleaseDialog(MediaActivity.this);
        if (mRequestData == null) {
            mRequestData = new RequestData(MediaActivity.this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> paramsMap = new HashMap<>();
        // The user id is the only parameter of the omPublisherApp request.
        paramsMap.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("omPublisherApp", paramsMap);
    }

    @Override
    public void success(String json) {
        // A null or empty body takes the else branch and is handled like a failure: toast and
        // no-data layout.
        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json="+json);
            // Code 0 means success. Any other code toasts the server's msg, or the fallback text
            // when msg is empty; for example, code 1 with an empty msg toasts 请求失败 and shows
            // rl_nodata.
            MediaBean mediaBean = GsonUtils.fromJson(json, MediaBean.class);
            int code = mediaBean.getCode();
            // Dismissed before the branch so both code paths close the dialog.
            CommonUtil.dismissDialog();
            if (code == 0) {
                List<MediaBean.DataBean> list = mediaBean.getData();
                initData(list);
            } else {
                String msg = mediaBean.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(MediaActivity.this,"请求失败");
                } else {
                    ShowMessage.showToast(MediaActivity.this,msg);
                }
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(MediaActivity.this,"请求失败");
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initData(final List<MediaBean.DataBean> list) {
        if (mediaListAdapter == null) {
            mediaListAdapter = new MediaListAdapter(this);
        }
        // A null or empty list shows the no-data layout and any other list hides it; in both cases
        // the list still goes to the adapter.
        if (list != null && list.size() != 0) {
            rl_nodata.setVisibility(View.GONE);
        }else {
            rl_nodata.setVisibility(View.VISIBLE);
        }
        mediaListAdapter.setList(list);
        recyclerView.setAdapter(mediaListAdapter);

        // The listener reads the adapter's current list, not the captured parameter, so it follows
        // whatever setList stored last.
        mediaListAdapter.setOnItemClick(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (mediaListAdapter != null) {
                    List<MediaBean.DataBean> lists = mediaListAdapter.getList();
                    // postion indexes the adapter's list. The values go out under the keys that
                    // MediaDetailsActivity.init reads, with the app name stored as gnCompanyName.
                    String appKey = lists.get(postion).getAppKey();
                    String appName = lists.get(postion).getAppName();
                    Bundle bundle = new Bundle();
                    bundle.putString("appKey",appKey);
                    bundle.putString("gnCompanyName",appName);
                    IntentUtils.getInstance().openActivity(MediaActivity.this,MediaDetailsActivity.class,bundle);
                }
            }
        });

    }


    //显示插屏广告
    private void initUnifiedInterstitialAD() {
        unifiedInterstitialCompat = new UnifiedInterstitialCompat(this);
        unifiedInterstitialCompat.initWhetherFull(false);
        unifiedInterstitialCompat.loadAd(new UnifiedInterstitialADListeners() {

            @Override
            public void onADclick() {
                // 广告点击时的回调
            }

            @Override
            public void onADSuccess() {
                // 当广告成功获取时的回调
                unifiedInterstitialCompat.showAd();
            }

            @Override
            public void onADError(int code, String msg) {
                // 当广告出错的时的回调
            }

            @Override
            public void onADDismiss() {
                // 当广告关闭时的回调
            }
        });
    }


    /**
     * Unlike error, failure also reveals the no-data layout.
     */
    @Override
    public void failure(String json) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(MediaActivity.this,"请求失败");
        rl_nodata.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves rl_nodata as it was, unlike failure.
     */
    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(MediaActivity.this,"请求失败");
    }

    @Override
    public void onClick(View view) {
        // ig_back is the only view given this listener, so the single case covers every click.
        switch (view.getId()) {
            case R.id.ig_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activities.remove(this);
        // The null check covers an activity destroyed before onCreate reached
        // initUnifiedInterstitialAD.
        if (unifiedInterstitialCompat != null) {
            unifiedInterstitialCompat.destroy();
        }
    }
}
