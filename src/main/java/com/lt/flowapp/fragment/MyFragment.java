/*
 * Drives a user profile screen: binds the layout, shows or hides entries by the stored role id,
 * loads the user's details from the server and routes each tapped entry to another activity.
 * onActivityCreated runs the steps in a fixed order: bus registration, a background version fetch,
 * listener wiring, the user-info request and a banner ad. The request answers through success,
 * failure or error, and success copies the response into fields that onClick later packs into
 * bundles. Version fields written by the background thread are read when rl_banbgx is tapped.
 */
package com.lt.flowapp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.lt.flowapp.R;
import com.lt.flowapp.activity.AboutAct;
import com.lt.flowapp.activity.ContractActivity;
import com.lt.flowapp.activity.MessageAct;
import com.lt.flowapp.activity.MoneyListAct;
import com.lt.flowapp.activity.MyOrderListAct;
import com.lt.flowapp.activity.MyPersonDetailAct;
import com.lt.flowapp.activity.MymasterActivity;
import com.lt.flowapp.activity.NewOrderAct;
import com.lt.flowapp.activity.RankingActivity;
import com.lt.flowapp.base.BaseUrl;
import com.lt.flowapp.bean.UpdateAppBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.network.ResultBean;
import com.lt.flowapp.other.CircleImageView;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.HttpPostUtils;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.BannerAdCompat;
import com.velvolia.adlibrary.interfaces.RewardVideoCompat;
import com.velvolia.adlibrary.listener.BannerAdListener;
import com.velvolia.adlibrary.listener.RewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * Acts as the click listener for every entry registered in initView and as the callback for its
 * RequestData request, so both paths meet in the fields below.
 */
public class MyFragment extends Fragment implements View.OnClickListener, RequestData.MyCallBack {
    /**
     * Widget fields are package-private because MyFragment$$ViewBinder assigns them directly, and
     * they are null until onCreateView binds the layout.
     */
    RelativeLayout rl_gerzl;
    RelativeLayout rl_mydata;
    CircleImageView iv_photo;
    TextView tv_name;
    TextView tv_phone;
    FrameLayout splash_container;
    RelativeLayout rl_daifh;
    RelativeLayout rl_yifh;
    RelativeLayout rl_yiwc;
    RelativeLayout rl_xitxx;
    TextView btn_kait;
    RelativeLayout rl_banbgx;
    TextView tv_sheng;
    TextView tv_qiandao;
    RelativeLayout rl_guanywm;
    TextView tv_mingxi;
    RelativeLayout rl_shouhdz;
    RelativeLayout rl_paihangb;
    RelativeLayout rl_anqgl;
    RelativeLayout rl_liuliangzhu;
    RelativeLayout rl_huiyuan;
    LinearLayout ll_tixian;

    private View view = null;
    /**
     * A single bundle is shared by the btn_kait and order-list clicks, so keys put by an earlier
     * click stay in it. For example, after tapping rl_daifh and then btn_kait, the bundle sent to
     * NewOrderAct holds flag, status, moneys and moneystx.
     */
    private Bundle mBundle = null;
    /**
     * Created lazily on the first user-info request and then kept, with this fragment as its
     * callback.
     */
    private RequestData mRequestData = null;
    /**
     * These hold the installed and server version codes. versionCode stays 0 until the background
     * fetch in initUpdata returns data, and onClick treats 0 as not yet fetched.
     */
    private int appversionCode = 0;
    private int versionCode = 0;
    private String apkUrl = "";
    private String remokes = "";
    private String avatar;
    private String userName;
    private String phonenumber;
    private String userIdNo;
    /**
     * Balances copied from the user-info response; moneys is shown in tv_sheng and both are passed
     * to NewOrderAct.
     */
    private double moneys;
    private double moneystx;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the host activity's window pan rather than resize when the soft keyboard opens,
        // which applies to the whole window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding here, before onActivityCreated, is required because every step there
        // dereferences the bound widgets.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lets oneParamFun receive tagged events and is paired with unregister in
        // onDestroy.
        BusUtils.register(this);
        // The version check starts first but runs asynchronously, so the later steps do not wait
        // for it.
        initUpdata();
        initView();
        userInfoData();
        initBanner();
    }

    /**
     * Loads a new reward video on each tv_qiandao tap and shows it as soon as loading succeeds.
     * Dismissal, errors, rewards and clicks are ignored.
     */
    void initVideo() {
        RewardVideoCompat rewardVideoAd = new RewardVideoCompat(getActivity());
        rewardVideoAd.loadAd(new RewardVideoAdListener() {
            @Override
            public void onADSuccess() {
                rewardVideoAd.showAd();
            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADError(int errorCode, String errorMessage) {

            }

            @Override
            public void onADReward(boolean bo) {

            }

            @Override
            public void onADclick() {

            }
        });
    }


    /**
     * Attaches a banner ad to splash_container and shows it once loaded; on a load error the
     * container is emptied of all views.
     */
    private void initBanner() {
        BannerAdCompat bannerAd = new BannerAdCompat(getActivity());
        bannerAd.initViewGroup(splash_container);
        bannerAd.loadAd(new BannerAdListener() {
            @Override
            public void onADSuccess() {
                bannerAd.showAd();
            }

            @Override
            public void onADclick() {

            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADError(int i, String s) {
                splash_container.removeAllViews();
            }
        });
    }

    /**
     * Keeps characters 0 to 2 and 7 to 10 and puts four asterisks in place of characters 3 to 6,
     * so 12345678901 becomes 123****8901. Input shorter than 11 characters returns an empty
     * string, and characters past index 10 are dropped.
     */
    public static String changPhoneNumber(String phone) {
        StringBuffer buffer = new StringBuffer();
        if (phone.length() > 10) {
            buffer.append(phone.substring(0, 3)).append(phone.substring(3, 7).replace(phone.substring(3, 7), "****")).append(phone.substring(7, 11));
        } else {
            return "";
        }

        return buffer.toString();
    }

    private void initUpdata() {
        // A separate thread is used because HttpPostUtils.upDateApp returns its parsed result
        // directly. The four fields it writes are read later on the main thread by onClick.
        new Thread() {
            @Override
            public void run() {
                try {//网络上获取
                    appversionCode = AppUtils.getAppVersionCode();
                    HashMap<String, Object> parms = new HashMap<String, Object>();
                    parms.put("status", "1");
                    parms.put("type", "1");
                    UpdateAppBean.DateBean updateAppBean = HttpPostUtils.upDateApp(BaseUrl.basicUrl + "versionUpdate", parms);
                    // A null result or any exception keeps the previous values, so versionCode
                    // stays 0 if no fetch has succeeded.
                    if (updateAppBean != null) {
                        apkUrl = updateAppBean.getDownloadurl();
                        versionCode = updateAppBean.getVersions();
                        remokes = updateAppBean.getRemokes();
                    }
                } catch (Exception e) {
                    LogTools.e("Exception=" + e.toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void userInfoData() {
        // The progress dialog is closed by whichever of success, failure or error is called for
        // this request.
        CommonUtil.showPleaseDialog(getActivity());
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", CommonUtil.getInstance().getUid(getActivity()));
        mRequestData.postData("userInfo", map);
    }

    @Override
    public void success(String json) {
        LogTools.e("json=");
        // An empty body is handled like a failure: the dialog is closed and the same fixed toast
        // is shown.
        if (json == null || TextUtils.isEmpty(json)) {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(getActivity(), "获取失败");
        } else {
            LogTools.e("json=" + json);
            ResultBean bean = GsonUtils.fromJson(json, ResultBean.class);
            // Code 0 means success and fills the profile. Any other code shows the server message
            // if there is one and leaves the profile fields unchanged.
            int code = bean.getCode();
            CommonUtil.dismissDialog();
            if (code == 0) {//0成功
                initData(bean.getData());
            } else {
                String msg = bean.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(getActivity(), msg);
                }
            }
        }
    }

    /**
     * Both failure callbacks close the dialog and show the same toast as an empty response.
     */
    @Override
    public void failure(String json) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(), "获取失败");

    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(), "获取失败");
    }

    private void initView() {
        // Only role ids 0, 2 and 3 change visibility. 0 and 2 show rl_shouhdz, ll_tixian and
        // rl_huiyuan and hide rl_anqgl; 3 does the reverse, and any other id keeps the layout's
        // own visibility.
        int roleid = CommonUtil.getInstance().getROLEID(getActivity());
        // 按角色显示或隐藏入口
        if (roleid == 2 || roleid == 0) {
            rl_anqgl.setVisibility(View.GONE);
            rl_shouhdz.setVisibility(View.VISIBLE);
            ll_tixian.setVisibility(View.VISIBLE);
            rl_huiyuan.setVisibility(View.VISIBLE);
        } else if (roleid == 3) {
            rl_shouhdz.setVisibility(View.GONE);
            rl_anqgl.setVisibility(View.VISIBLE);
            ll_tixian.setVisibility(View.GONE);
            rl_huiyuan.setVisibility(View.GONE);
        }
        // rl_huiyuan, ll_tixian, iv_photo and the text labels are not registered here, so taps on
        // them never reach onClick.
        tv_mingxi.setOnClickListener(this);
        rl_gerzl.setOnClickListener(this);
        rl_mydata.setOnClickListener(this);
        rl_daifh.setOnClickListener(this);
        rl_yifh.setOnClickListener(this);
        rl_yiwc.setOnClickListener(this);
        rl_xitxx.setOnClickListener(this);
        btn_kait.setOnClickListener(this);
        tv_qiandao.setOnClickListener(this);
        rl_banbgx.setOnClickListener(this);
        rl_guanywm.setOnClickListener(this);
        rl_shouhdz.setOnClickListener(this);
        rl_paihangb.setOnClickListener(this);
        rl_anqgl.setOnClickListener(this);
        rl_liuliangzhu.setOnClickListener(this);
    }

    /**
     * Stores the response in fields used later by onClick, then fills the header. moneys is shown
     * through String.valueOf, so 12.5 appears as 12.5 and 3 as 3.0.
     */
    private void initData(ResultBean.DataBean data) {
        avatar = data.getAvatar();
        userName = data.getUserName();
        phonenumber = data.getPhonenumber();
        userIdNo = data.getUserIdNo();
        moneys = data.getMoneys();
        moneystx = data.getMoneystx();
        tv_sheng.setText(String.valueOf(moneys));
        // The avatar is a relative path appended to BaseUrl.basicImageUrl, with the logo shown
        // while loading and on failure. An empty path leaves whatever iv_photo already shows.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                    .load(BaseUrl.basicImageUrl + avatar)
                    .placeholder(R.mipmap.my_logo)
                    .dontAnimate()
                    .error(R.mipmap.my_logo)
                    .into(iv_photo);
        }
        // Empty name or phone values leave the current text in place instead of blanking it.
        if (!TextUtils.isEmpty(userName)) {
            tv_name.setText(userName);
        }
        if (!TextUtils.isEmpty(phonenumber)) {
            tv_phone.setText(changPhoneNumber(phonenumber));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_kait:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // Balances come from the last successful user-info response and are 0.0 before one
                // arrives.
                mBundle.putDouble("moneys", moneys);
                mBundle.putDouble("moneystx", moneystx);
                IntentUtils.getInstance().openActivity(getActivity(), NewOrderAct.class, mBundle);
                break;
            case R.id.tv_qiandao:
                initVideo();
                break;
            case R.id.rl_banbgx://版本更新
                LogTools.e("appversionCode=" + appversionCode + "-versionCode=" + versionCode);
                // With no server version yet, the fetch is started again, but it runs
                // asynchronously, so this tap still compares against the old values. With
                // versionCode 0, the installed code is at least 0 and the already-latest toast
                // appears; a later tap sees the fetched code.
                if (versionCode == 0) {
                    initUpdata();
                }
                // Example: installed 5 and server 7 opens the update dialog, while installed 7 and
                // server 7 only shows the toast and returns.
                if (appversionCode >= versionCode) {
                    ShowMessage.showToast(getActivity(), "已经是最新版本");
                    return;
                }
                // The title joins a fixed prefix with the server's remokes text, and the body is a
                // fixed list of notes rather than server data.
                initupdateapp(appversionCode, versionCode, apkUrl, "发现新版本V" + remokes, "1、部分bug修复\n2、用户体验感知优化\n3、更多功能等你探索\n");
                break;
            case R.id.rl_guanywm://关于我们
                IntentUtils.getInstance().openActivity(getActivity(), AboutAct.class);
                break;
            case R.id.tv_mingxi://收益明细
            case R.id.rl_shouhdz:
                IntentUtils.getInstance().openActivity(getActivity(), MoneyListAct.class);
                break;
            case R.id.rl_liuliangzhu://流量主
                IntentUtils.getInstance().openActivity(getActivity(), MymasterActivity.class);
                break;
            case R.id.rl_anqgl://安全管理
                IntentUtils.getInstance().openActivity(getActivity(), ContractActivity.class);
                break;
            case R.id.rl_paihangb:
                IntentUtils.getInstance().openActivity(getActivity(), RankingActivity.class);
                break;
            case R.id.rl_gerzl:
            case R.id.rl_mydata:
                // A fresh bundle is used here, so keys in the shared mBundle never reach the
                // profile screen. The fields are null if user info has not loaded yet.
                Bundle bundle = new Bundle();
                bundle.putString("avatar", avatar);
                bundle.putString("userName", userName);
                bundle.putString("userIdNo", userIdNo);
                bundle.putString("phonenumber", phonenumber);
                IntentUtils.getInstance().openActivity(getActivity(), MyPersonDetailAct.class, bundle);
                break;
            case R.id.rl_daifh:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // flag is 0, 1 or 2 for rl_daifh, rl_yifh and rl_yiwc respectively and overwrites
                // any earlier flag in the shared bundle. status is the same fixed string in all
                // three.
                mBundle.putInt("flag", 0);
                mBundle.putString("status", "全部");
                //待发货
                IntentUtils.getInstance().openActivity(getActivity(), MyOrderListAct.class, mBundle);
                break;
            case R.id.rl_yifh:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("flag", 1);
                mBundle.putString("status", "全部");
                IntentUtils.getInstance().openActivity(getActivity(), MyOrderListAct.class, mBundle);
                break;
            case R.id.rl_yiwc:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.putInt("flag", 2);//0待发货 1已发货 2已完成
                mBundle.putString("status", "全部");
                IntentUtils.getInstance().openActivity(getActivity(), MyOrderListAct.class, mBundle);
                break;
            case R.id.rl_xitxx:
                IntentUtils.getInstance().openActivity(getActivity(), MessageAct.class);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the update configuration from the two version codes and turns on the Wi-Fi check, the
     * MD5 check and an always-shown download dialog. It then starts UpdateAppUtils with the given
     * URL, title and content. The MD5 and download listeners are empty, so this fragment reacts to
     * neither check results nor download progress.
     */
    private void initupdateapp(int appversionCode, int versionCode, String apkUrl, String tittle, String content) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNotifyImgRes(R.mipmap.logo);

        updateConfig.setServerVersionCode(versionCode);//服务版本号

        updateConfig.setAppVersionCode(appversionCode);//app版本号
        updateConfig.setAlwaysShowDownLoadDialog(true);
        updateConfig.setNeedCheckMd5(true);
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");

        UpdateAppUtils
                .getInstance()
                .apkUrl(apkUrl)
                .updateTitle(tittle)
                .updateContent(content)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onDownload(int progress) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                    }
                })
                .update();
    }

    /**
     * Receives events with this tag on the main thread, which permits the direct TextView update.
     * The new name is stored even when empty, so a later profile tap passes it on, but only a
     * non-empty name replaces the label.
     */
    @BusUtils.Bus(tag = "刷新昵称", threadMode = BusUtils.ThreadMode.MAIN)
    public void oneParamFun(String param) {
        LogTools.e("param==" + param);
        userName = param;
        if (!TextUtils.isEmpty(userName)) {
            tv_name.setText(userName);
        }
    }

    /**
     * Unregistering here ends event delivery to oneParamFun; registration happens again only
     * through onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
