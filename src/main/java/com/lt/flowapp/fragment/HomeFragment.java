package com.lt.flowapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.lt.flowapp.R;
import com.lt.flowapp.activity.AdvertTypeActivity;
import com.lt.flowapp.activity.AdvertisingActivity;
import com.lt.flowapp.activity.AssessmentActivity;
import com.lt.flowapp.activity.HomeListDetailsActivity;
import com.lt.flowapp.activity.MediaActivity;
import com.lt.flowapp.activity.MessageAct;
import com.lt.flowapp.adapter.HomeListAdapter;
import com.lt.flowapp.base.BaseUrl;
import com.lt.flowapp.bean.BannerListBean;
import com.lt.flowapp.bean.NewListBean;
import com.lt.flowapp.bean.UpdateAppBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.HttpPostUtils;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.MyItemClickListener;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.NativeExpressAdCompat;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/*
首页
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment implements View.OnClickListener, RequestData.MyCallBack {

    private View view = null;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private RefreshLayout mrefreshlayout = null;
    /**
     * Page index sent as "offset". Refresh resets it to 0 and load-more increments it before the
     * request, so every failed load-more must decrement it back.
     */
    private int PageNum = 0;
    /**
     * At most one of these is true. Both false means the initial load, which is the only path that
     * shows and dismisses the please-wait dialog. After the first refresh or load-more, one of
     * them stays true for all later responses.
     */
    private boolean Refresh = false, LoadMore = false;
    private HomeListAdapter homeListAdapter = null;
    @Bind(R.id.rl_mtk)
    RelativeLayout rl_mtk;
    @Bind(R.id.rl_ggw)
    RelativeLayout rl_ggw;
    @Bind(R.id.rl_bxyg)
    RelativeLayout rl_bxyg;
    @Bind(R.id.rl_jfsc)
    RelativeLayout rl_jfsc;
    @Bind(R.id.iv_message)
    ImageView iv_message;
    private RequestData mRequestData = null;
    /**
     * Index of the last tapped news item. noParamFun uses it later, so it must still index the
     * adapter's list when the bus message arrives.
     */
    private int clickpostion = 0;
    /**
     * Tells the shared success callback which reply is pending: false means the banner list, true
     * means a news page. It is set just before each request is posted, so it assumes only one
     * request is in flight.
     */
    private boolean Loaddata = false;
    @Bind(R.id.banner)
    XBanner banner;
    @Bind(R.id.splash_container)
    FrameLayout splash_container;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This applies to the host activity's window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroy.
        BusUtils.register(this);
        initUpdata();
        initView();
        // The news list is requested only after the banner reply succeeds (see success). A failed
        // banner leaves the list empty until the user pulls to refresh.
        getBannerListData();
        initNativeExpress();
    }

    private void initUpdata() {
        // The version check runs off the main thread. Any exception is only printed, so a failed
        // check shows nothing.
        new Thread() {
            @Override
            public void run() {
                try {

                    int appVersionCode = AppUtils.getAppVersionCode();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("status", "1");
                    params.put("type", "1");
                    UpdateAppBean.DateBean dateBean = HttpPostUtils.upDateApp(BaseUrl.basicUrl + "versionUpdate", params);
                    if (dateBean != null) {
                        String url = dateBean.getDownloadurl();
                        int versions = dateBean.getVersions();
                        String remokes = dateBean.getRemokes();
                        // Prompt only when the server version is strictly newer. For example,
                        // installed 12 with server 13 prompts, but server 12 does not.
                        if (appVersionCode < versions) {
                            initupdateapp(appVersionCode, versions, url, "发现新版本V" + remokes, "1、部分bug修复\n2、用户体验感知优化\n3、更多功能等你探索\n");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void initView() {
        rl_mtk.setOnClickListener(this);
        rl_ggw.setOnClickListener(this);
        rl_bxyg.setOnClickListener(this);
        rl_jfsc.setOnClickListener(this);
        iv_message.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {  //刷新数据
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mrefreshlayout = refreshlayout;
                Refresh = true;
                LoadMore = false;
                PageNum = 0;
                gnNewListData();
                //刷新 广告
                initNativeExpress();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mrefreshlayout = refreshlayout;
                Refresh = false;
                LoadMore = true;
                PageNum++;
                gnNewListData();
            }
        });
    }

    /**
     * Called on the version-check thread, not the main thread.
     */
    private void initupdateapp(int appVersionCode, int versions, String url, String title, String content) {
        //配置更新界面,非必须
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);  //wifi下提示                      是否在wifi下检查更新
        updateConfig.setNotifyImgRes(R.mipmap.logo);//Notification                   在Notification展示的图标
        updateConfig.setServerVersionCode(versions);     //服务器 版本号
        updateConfig.setAppVersionCode(appVersionCode);     //app  版本号
        updateConfig.setAlwaysShowDownLoadDialog(true);//                   是否总是显示下载的对话框

        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");

        UpdateAppUtils
                .getInstance()
                .apkUrl(url)  //url 必须设置，为apk下载地址
                .updateTitle(title) //title，非必须设置
                .updateContent(content)  //updateContent，非必须设置
                .uiConfig(uiConfig)  //设置配置，非必须
                .updateConfig(updateConfig) //配置更新界面，非必须
                .setMd5CheckResultListener(new Md5CheckResultListener() { //设置MD5校验结果监听，非必须
                    @Override
                    public void onResult(boolean result) {
                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() { //设置下载中监听，非必须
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
                    public void onError(Throwable e) {
                    }
                })
                .update();
    }

    private void getBannerListData() {
        // Must be false before posting so success() parses the reply as a banner list.
        Loaddata = false;
        CommonUtil.showPleaseDialog(getActivity());
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtil.getInstance().getUid(getActivity()));
        mRequestData.postData("getBannerList", params);
    }

    private void gnNewListData() {
        // Must be true before posting so success() parses the reply as a news page.
        Loaddata = true;
        if (mRequestData == null) {
            mRequestData = new RequestData(getActivity(), this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtil.getInstance().getUid(getActivity()));
        params.put("offset", PageNum);
        // Fixed page size of 10 items.
        params.put("size", 10);
        mRequestData.postData("gnNewList", params);
    }

    @Override
    public void success(String result) {
        LogTools.e("json=" + result);
        // The news branch does not dismiss the dialog because it is only reached after the banner
        // reply has already dismissed it.
        if (Loaddata) {
            if (result != null && !TextUtils.isEmpty(result)) {
                NewListBean newListBean = GsonUtils.fromJson(result, NewListBean.class);
                // Code 0 means success for both reply kinds. Any other code shows the server's
                // msg, if present.
                if (newListBean.getCode() == 0) {
                    NewListBean.DataBean data = newListBean.getData();
                    if (0 < data.getNoticeCount()) {
                        iv_message.setBackgroundResource(R.mipmap.img_msg_yes);
                    } else {
                        iv_message.setBackgroundResource(R.mipmap.img_msg_no);
                    }
                    List<NewListBean.DataBean.GnNewListBean> homeList = data.getGnNewList();
                    initData(homeList);
                } else {
                    if (Refresh) {
                        mrefreshlayout.finishRefresh(false);
                    } else if (LoadMore) {
                        mrefreshlayout.finishLoadMore(false);
                        // Undo the increment from onLoadMore so the next attempt asks for the same
                        // page. For example, page 2 fails, PageNum goes back to 1, and the next
                        // load-more asks for 2 again.
                        PageNum--;
                    }
                    String msg = newListBean.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(getActivity(), msg);
                    }
                }
            } else {
                if (Refresh) {
                    refreshLayout.finishRefresh();
                } else if (LoadMore) {
                    refreshLayout.finishLoadMore();
                    PageNum--;
                }
                ShowMessage.showToast(getActivity(), "获取失败");
            }
        } else {  //获取banner图
            if (result != null && !TextUtils.isEmpty(result)) {
                BannerListBean bannerListBean = GsonUtils.fromJson(result, BannerListBean.class);
                int code = bannerListBean.getCode();
                CommonUtil.dismissDialog();
                if (code == 0) {
                    List<BannerListBean.DataBean> data = bannerListBean.getData();
                    initBanner(data);
                    // Chains the first news page after the banner succeeds.
                    gnNewListData();
                } else {
                    String msg = bannerListBean.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ShowMessage.showToast(getActivity(), msg);
                    }
                }
            } else {
                CommonUtil.dismissDialog();
                ShowMessage.showToast(getActivity(), "获取失败");
            }
        }
    }

    private void initBanner(final List<BannerListBean.DataBean> list) {
        // A null or empty list leaves the banner as it was.
        if (list == null || list.size() == 0) {
            return;
        }
        final List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageUrls.add(list.get(i).getTitlesimage());
        }
        banner.setData(imageUrls, null);
        //XBanner适配数据
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // position indexes imageUrls, which has the same order and size as the list passed
                // to setData.
                Glide.with(getActivity()).load(imageUrls.get(position)).into((ImageView) view);
            }
        });
        banner.setPageTransformer(Transformer.Default);
    }

    @Override
    public void failure(String result) {
        // Only the initial load showed the dialog.
        if (!Refresh && !LoadMore) {
            CommonUtil.dismissDialog();
        }
        if (Refresh) {
            refreshLayout.finishRefresh();
        } else if (LoadMore) {
            refreshLayout.finishLoadMore();
            PageNum--;
        }
        ShowMessage.showToast(getActivity(), "获取失败");
    }

    @Override
    public void error() {
        if (!Refresh && !LoadMore) {
            CommonUtil.dismissDialog();
        }
        if (Refresh) {
            refreshLayout.finishRefresh();
        } else if (LoadMore) {
            refreshLayout.finishLoadMore();
            PageNum--;
        }
        ShowMessage.showToast(getActivity(), "获取失败");
    }

    /**
     * The adapter is created once and reused by later calls.
     */
    private void initData(List<NewListBean.DataBean.GnNewListBean> homeList) {
        if (homeListAdapter == null) {
            homeListAdapter = new HomeListAdapter(getActivity());
            recyclerView.setAdapter(homeListAdapter);
        }
        // Initial load: replace the list.
        if (!Refresh && !LoadMore) {
            homeListAdapter.setList(homeList);
            recyclerView.setAdapter(homeListAdapter);
        } else if (Refresh) {
            if (homeList != null && homeList.size() != 0) {
                if (mrefreshlayout != null) {
                    mrefreshlayout.finishRefresh();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                if (mrefreshlayout != null) {
                    mrefreshlayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefreshWithNoMoreData();
                }
                ShowMessage.showToast(getActivity(), "没有更多数据");
            }
            // Replaces the list even when empty, so an empty refresh clears the previous items.
            homeListAdapter.setList(homeList);
        } else if (LoadMore) {
            if (homeList != null && homeList.size() != 0) {
                if (mrefreshlayout != null) {
                    mrefreshlayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                }
                homeListAdapter.AddAllList(homeList);
            } else {
                if (mrefreshlayout != null) {
                    mrefreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

        if (Refresh || LoadMore) {
            homeListAdapter.notifyDataSetChanged();
        }
        // Re-registered on every response; the last listener set is the one used.
        homeListAdapter.setOnItemClick(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                clickpostion = postion;
                if (homeListAdapter != null) {
                    // postion indexes the adapter's current list.
                    int newId = homeListAdapter.getList().get(postion).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("newId", "" + newId);
                    IntentUtils.getInstance().openActivity(getActivity(), HomeListDetailsActivity.class, bundle);
                } else {
                    ShowMessage.showToast(getActivity(), "出错了");
                }
            }
        });
    }

    private NativeExpressAdCompat nativeExpressAdCompat;

    /*
        请求原生广告
     */
    private void initNativeExpress() {
        // Creates a new ad object on each call (the initial load and every refresh). Only the
        // latest is held in the field, and that one is destroyed in onDestroy.
        nativeExpressAdCompat = new NativeExpressAdCompat(getActivity());
        nativeExpressAdCompat.initViewGroup(splash_container);
        nativeExpressAdCompat.loadAd(new NativeExpressAdListener() {
            @Override
            public void onADDismiss() {
            }

            @Override
            public void onADError(int code, String msg) {
                // Clears the container so no earlier ad view stays on screen after a failed load.
                splash_container.removeAllViews();
            }

            @Override
            public void onADSuccess() {
                // Shows the ad inside splash_container, passed in through initViewGroup.
                nativeExpressAdCompat.showAd();
            }

            @Override
            public void onADclick() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_mtk:  //媒体开
                IntentUtils.getInstance().openActivity(getActivity(), MediaActivity.class);
                break;
            case R.id.rl_ggw:  //广告位
                IntentUtils.getInstance().openActivity(getActivity(), AdvertisingActivity.class);
                break;
            case R.id.rl_bxyg:  //保险评估
                IntentUtils.getInstance().openActivity(getActivity(), AssessmentActivity.class);
                break;
            case R.id.rl_jfsc:  //积分商城
                IntentUtils.getInstance().openActivity(getActivity(), AdvertTypeActivity.class);
                break;
            case R.id.iv_message:  //消息盒子
                IntentUtils.getInstance().openActivity(getActivity(), MessageAct.class);
                break;
        }
    }

    //接收来自其他界面的消息，更新被点击条目的浏览数
    @BusUtils.Bus(tag = "刷新新闻列表", threadMode = BusUtils.ThreadMode.MAIN)
    public void noParamFun() {
        // Adds one view to the item at clickpostion, which must still be a valid index. Then the
        // list is set again and redrawn on the main thread.
        if (homeListAdapter != null) {
            List<NewListBean.DataBean.GnNewListBean> list = homeListAdapter.getList();
            int counts = list.get(clickpostion).getCounts();
            list.get(clickpostion).setCounts(counts + 1);
            homeListAdapter.setList(list);
            homeListAdapter.notifyDataSetChanged();
        } else {
            ShowMessage.showToast(getActivity(), "出错了");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeExpressAdCompat != null) {
            nativeExpressAdCompat.destroy();
        }
        BusUtils.unregister(this);
    }

}
