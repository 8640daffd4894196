/*
 * Shows, in a two-column grid, the entries returned for one publisher app, whose appKey and
 * display name arrive as intent extras from MediaActivity. onCreate binds the views, reads the
 * extras into fields and sets up the grid. It then posts an "omPublisherAppappKeyVersion" request
 * with the appKey and user id behind a progress dialog, and loads a banner ad into
 * splash_container. success fills the adapter on code 0; every other outcome dismisses the dialog
 * and toasts a message.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.MediaDetailsListAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.MediaDetailsBeans;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.GridSpacingItemDecoration;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.BannerAdCompat;
import com.velvolia.adlibrary.listener.BannerAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaDetailsActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {

    /**
     * Package-private so MediaDetailsActivity$$ViewBinder can assign it during ButterKnife.bind.
     */
    RecyclerView recyclerview;
    ImageView ig_back;
    TextView tv_name;
    private MediaDetailsListAdapter mediaDetailsListAdapter = null;
    private RequestData mRequestData = null;
    private Bundle mBundle = null;
    /**
     * The empty-string defaults remain only when there is no extras bundle at all.
     */
    private String appKey = "";
    private String gnCompanyName = "";
    FrameLayout splash_container;//广告横幅


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as MediaActivity, so the ids the binder looks up all come from
        // activity_media.
        setContentView(R.layout.activity_media);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);

        init();
        omPublisherAppappKeyData();
        initBanner();//横幅广告显示
    }

    private void init() {

        // Missing extras make mBundle null, and the resulting NullPointerException is swallowed so
        // the empty defaults stay. A bundle without one of the keys instead makes getString return
        // null.
        try {
            mBundle = getIntent().getExtras();
            appKey = mBundle.getString("appKey");
            gnCompanyName = mBundle.getString("gnCompanyName");
        }catch (NullPointerException e){
        }


        ig_back.setOnClickListener(this);

        tv_name.setText(gnCompanyName);
        // Two columns, with 10dp converted to pixels as spacing. init runs once per onCreate, so
        // the decoration is added only once.
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtil.getInstance().dip2px(this, 10), true));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
    }

    /**
     * Banner广告条
     */
    private void initBanner() {
        // Declared final so the anonymous listener can call showAd on it.
        final BannerAdCompat bannerAdCompat = new BannerAdCompat(this);
        bannerAdCompat.initViewGroup(splash_container);
        bannerAdCompat.loadAd(new BannerAdListener() {

            @Override
            public void onADclick() {
                // 广告点击时的回调
            }

            @Override
            public void onADSuccess() {
                // 当广告成功获取时的回调
                bannerAdCompat.showAd();
            }

            @Override
            public void onADError(int code,String message) {
                // 当广告出错的时的回调
                LogTools.e("onADError错误码:"+code+"----->错误信息:"+message);
                // On a load error the container is emptied, so no partial banner stays on screen.
                splash_container.removeAllViews();
            }

            @Override
            public void onADDismiss() {
                // 当广告关闭时的回调
            }
        });
    }

    private void omPublisherAppappKeyData() {
        CommonUtil.showPleaseDialog(MediaDetailsActivity.this);
        if (mRequestData == null) {
            mRequestData = new RequestData(MediaDetailsActivity.this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> paramsMap = new HashMap<>();
        // The appKey from the intent is sent with the user id; when no extras were passed it is
        // the empty default.
        paramsMap.put("appKey", appKey);
        paramsMap.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("omPublisherAppappKeyVersion", paramsMap);
    }

    @Override
    public void success(String json) {
        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json="+json);
            // Code 0 fills the grid. Unlike MediaActivity, there is no no-data layout here, so a
            // non-zero code only toasts and leaves the grid as it was.
            MediaDetailsBeans mediaDetailsBeans = GsonUtils.fromJson(json, MediaDetailsBeans.class);
            int code = mediaDetailsBeans.getCode();
            CommonUtil.dismissDialog();
            if (code == 0) {
                List<MediaDetailsBeans.DataBean> appList = mediaDetailsBeans.getData();
                initData(appList);
            } else {
                String msg = mediaDetailsBeans.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(MediaDetailsActivity.this,"请求失败");
                } else {
                    ShowMessage.showToast(MediaDetailsActivity.this,msg);
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(MediaDetailsActivity.this,"请求失败");
        }
    }

    /**
     * The adapter is created once and reused; the list goes to it unchanged, even when null or
     * empty.
     */
    private void initData(final List<MediaDetailsBeans.DataBean> list) {
        if (mediaDetailsListAdapter == null) {
            mediaDetailsListAdapter = new MediaDetailsListAdapter(this);
        }
        mediaDetailsListAdapter.setList(list);
        recyclerview.setAdapter(mediaDetailsListAdapter);

    }

    @Override
    public void failure(String json) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(MediaDetailsActivity.this,"请求失败");
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(MediaDetailsActivity.this,"请求失败");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ig_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added to the application-wide activity list.
        MyApplication.activities.remove(this);
    }
}
