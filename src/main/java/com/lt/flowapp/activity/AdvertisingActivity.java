/*
 * Shows the user's ad placements in a list, loads a banner ad into splash_container, and lets the
 * user choose a blocking rule for a placement. Three requests share one RequestData and reply
 * through success, failure and error. The type field records which request was sent last, so
 * success knows how to parse the reply: 0 is the placement list, 1 the rule lookup and 2 the rule
 * save. Tapping a placement goes through the handler, which stores its id in mid and fetches
 * rules; the rule dialog then calls sure or cancel here, and cancel saves the chosen rule against
 * mid.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.adapter.AdvertisingListAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.MediaDetailsBean;
import com.lt.flowapp.bean.SelectRuleByBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.CustomDialogUtils;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.MyItemClickListener;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.BannerAdCompat;
import com.velvolia.adlibrary.listener.BannerAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertisingActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack , CustomDialogUtils.MyDialog{
    RecyclerView recyclerView;
    TextView tv_name;
    ImageView ig_back;
    FrameLayout splash_container;
    /**
     * Empty-state view, made visible only for the placement-list request when it fails or returns
     * nothing, never for the rule requests.
     */
    RelativeLayout rl_nodata;
    private AdvertisingListAdapter advertisingListAdapter=null;
    private RequestData mRequestData = null;
    private Bundle mBundle = null;
    private String appKey="";
    /**
     * Picks the parse path in success and decides whether failure shows the empty state; each
     * request method overwrites it before posting, so a reply is read as belonging to the most
     * recently sent request.
     */
    private  int type=0;
    /**
     * Id of the placement last tapped, set by the handler; aruleMagreRulePlacementData sends it as
     * omPlacementId, so a save depends on an earlier tap.
     */
    private  int mid=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        MyApplication myApplication=(MyApplication)getApplication();
        // Registered in the application's shared activities list; onDestroy removes it again.
        myApplication.activities.add(this);
        // Binding must come before init, which dereferences ig_back, tv_name and recyclerView.
        ButterKnife.bind(this);
        init();
        omPublisherAppappUserData();
        initBanner();
    }
    /**
     * The banner is shown only after loading succeeds; on error, any views already in
     * splash_container are removed.
     */
    private void initBanner() {
        BannerAdCompat bannerAdCompat = new BannerAdCompat(this);
        bannerAdCompat.initViewGroup(splash_container);
        bannerAdCompat.loadAd(new BannerAdListener() {
            @Override
            public void onADError(int i, String s) {
                LogTools.e("onADError错误码:" + i + "----->错误信息:" + s);
                splash_container.removeAllViews();
            }

            @Override
            public void onADSuccess() {
                bannerAdCompat.showAd();
            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADclick() {

            }
        });
    }
    private void init() {
        ig_back.setOnClickListener(this);
        tv_name.setText("广告位");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);//给RecyclerView设置布局管理器
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 获取规则数据
     */
    private void aruleGetselectRuleByIdData(int id) {
        type=1;
        CommonUtil.showPleaseDialog(this);
        // RequestData is created lazily and reused by all three request methods, so they share one
        // instance and its failure setting.
        if (null == mRequestData) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        map.put("omPlacementId",id);
        map.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("arule_getselectRuleById", map);
    }
    /**
     * 修改规则id
     */
    private void aruleMagreRulePlacementData(int id) {
        type=2;
        CommonUtil.showPleaseDialog(this);
        if (null == mRequestData) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        // The placement comes from mid, not from a parameter: after tapping placement 15 and
        // choosing rule 7, this posts omPlacementId=15 and ruleid=7.
        map.put("omPlacementId",mid);
        map.put("ruleid",id);
        map.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("arule_magreRulePlacement", map);
    }
    /**
     * 获取数据
     */
    private void omPublisherAppappUserData() {
        type=0;
        CommonUtil.showPleaseDialog(this);
        if (null == mRequestData) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("omPublisherAppappUser", map);
    }
    @Override
    public void success(String json) {
        // Null or empty replies fall to the final else, which handles them like a failed request.
        if (null != json && !TextUtils.isEmpty(json)) {
            LogTools.e("json=" + json);
            if (type==0) {
                MediaDetailsBean data = GsonUtils.fromJson(json, MediaDetailsBean.class);
                int code = data.getCode();
                // In every branch the waiting dialog is dismissed only after the reply has been
                // parsed.
                CommonUtil.dismissDialog();
                if (code == 0) {
                    initData(data.getData());
                } else {
                    String msg = data.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(this, "请求失败");
                    } else {
                        ShowMessage.showToast(this, msg);
                    }
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }else if (1==type){
                SelectRuleByBean data = GsonUtils.fromJson(json, SelectRuleByBean.class);
                int code = data.getCode();
                CommonUtil.dismissDialog();
                if (code == 0) {
                    List<SelectRuleByBean.DataBean.GnBilliListBean> gnBilliList = data.getData().getGnBilliList();
                    int id=0;
                    String name="";
                    // A placement with no rule yet has no GnRulePlacement, so the dialog opens
                    // with id 0 and an empty name.
                    if (data.getData().getGnRulePlacement()!=null){
                        id=data.getData().getGnRulePlacement().getRuleid();
                        name=data.getData().getGnRulePlacement().getRulenames();
                    }
                    // This activity is passed as the dialog's callback, so the dialog's buttons
                    // call back into sure and cancel.
                    CustomDialogUtils.showGuiZeDialog(gnBilliList,id,name,"屏蔽规则","新建","保存",this,null);
                } else {
                    String msg = data.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(this, "请求失败");
                    } else {
                        ShowMessage.showToast(this, msg);
                    }
                }
            }else if (2==type){
                SelectRuleByBean data = GsonUtils.fromJson(json, SelectRuleByBean.class);
                int code = data.getCode();
                CommonUtil.dismissDialog();
                if (code == 0) {
                   ShowMessage.showToast(this, "提交成功");
                } else {
                    String msg = data.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(this, "请求失败");
                    } else {
                        ShowMessage.showToast(this, msg);
                    }
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this, "请求失败");
            if (type==0) {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initData(List<MediaDetailsBean.DataBean> data) {
        // The adapter is created once and reused; later calls only replace its list.
        if (advertisingListAdapter == null) {
            advertisingListAdapter = new AdvertisingListAdapter(this);
        }
        // Null and empty lists both show the empty-state view, but setList still receives the list
        // unchanged.
        if (data==null){
            rl_nodata.setVisibility(View.VISIBLE);
        } else if (data.size()==0){
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            rl_nodata.setVisibility(View.GONE);
        }
        advertisingListAdapter.setList(data);
        recyclerView.setAdapter(advertisingListAdapter);
        // The click does not call the request directly: it posts a message to the handler, with
        // the placement id in msg.obj.
        advertisingListAdapter.setOnItemClick(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (advertisingListAdapter!=null){
                    int id = advertisingListAdapter.getList().get(position).getId();
                    Message msg = new Message();
                    msg.what =0;
                    msg.obj =  id;
                    handler.sendMessage(msg);
                }
            }
        });
    }
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity. what 0 is the only case handled: it unboxes the placement id, stores it in mid and
     * requests that placement's rules.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mid=(int)msg.obj;
                    aruleGetselectRuleByIdData(mid);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the empty state only when the placement list was loading; a failed rule request just
     * shows a toast.
     */
    @Override
    public void failure(String msg) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
        if (type==0) {
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "请求失败");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ig_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myApplication=(MyApplication)getApplication();
        myApplication.activities.remove(this);
    }

    @Override
    public void sure() {
        // Dialog callback that opens PingBiActivity.
        IntentUtils.getInstance().openActivity(this,PingBiActivity.class);
    }

    @Override
    public void cancel(int id) {
        // Despite its name, this dialog callback saves id as the rule for the placement held in
        // mid.
        aruleMagreRulePlacementData(id);
    }

}
