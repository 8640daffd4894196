/*
 * Lists six ad formats and loads the chosen one when a row is tapped. onCreate sets the layout,
 * registers with MyApplication's activities list and binds the views. init() then sets up a
 * vertical RecyclerView, and initData() fills it and maps each row position to an action. The
 * splash row opens ADSplashActivity. The banner and native ads load into splash_container, while
 * the reward video and interstitials get no container. onDestroy unregisters the activity and
 * destroys the native and interstitial ads kept in fields.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;
import com.lt.flowapp.adapter.AdvertisingTypeAdapter;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.MyItemClickListener;
import com.velvolia.adlibrary.interfaces.BannerAdCompat;
import com.velvolia.adlibrary.interfaces.NativeExpressAdCompat;
import com.velvolia.adlibrary.interfaces.RewardVideoCompat;
import com.velvolia.adlibrary.interfaces.UnifiedInterstitialCompat;
import com.velvolia.adlibrary.listener.BannerAdListener;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.velvolia.adlibrary.listener.RewardVideoAdListener;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;

import java.util.ArrayList;
import java.util.List;

/**
 *  变现方式页面
 */
public class AdvertTypeActivity extends Activity implements View.OnClickListener{

    /**
     * Filled by ButterKnife.bind in onCreate. splash_container is handed to both the banner and
     * the native ad.
     */
    RecyclerView recyclerView;
    TextView tv_name;
    ImageView ig_back;
    FrameLayout splash_container;
    /**
     * Created only on the first initData call and reused afterwards.
     */
    private AdvertisingTypeAdapter advertisingTypeAdapter = null;
    private RequestData mRequestData = null;
    private Bundle mBundle = null;
    private String appKey ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.add(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        ig_back.setOnClickListener(this);
        tv_name.setText("变现方式");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
          initData();
    }

    private void initData() {
        // The order of these labels fixes each row's position, which the switch below turns into
        // an ad call, so reordering one means reordering the other. Example: row 3 calls
        // initUnifiedInterstitialAD(true) and row 4 calls it with false.
        List<String> list = new ArrayList<>();
        list.add("点击展示开屏广告");
        list.add("点击展示激励广告");
        list.add("点击展示横幅(Banner)广告");
        list.add("点击展示插屏全屏广告");
        list.add("点击展示插屏半屏广告");
        list.add("点击展示信息流广告");

        if (advertisingTypeAdapter == null) {
            advertisingTypeAdapter = new AdvertisingTypeAdapter(this);
        }
        advertisingTypeAdapter.setList(list);
        recyclerView.setAdapter(advertisingTypeAdapter);

        advertisingTypeAdapter.setOnItemClick(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (pos) {
                    case 0:
                        IntentUtils.getInstance().openActivity(AdvertTypeActivity.this,ADSplashActivity.class);
                        break;
                    case 1:
                        initRewardVideo();
                        break;
                    case 2:
                        initBanner();
                        break;
                    case 3:
                        initUnifiedInterstitialAD(true);
                        break;
                    case 4:
                        initUnifiedInterstitialAD(false);
                        break;
                    case 5:
                        initNativeExpress();
                        break;
                }

            }
        });
    }

    /**
     * Replaced on every interstitial tap; onDestroy destroys whichever instance it holds last.
     */
    private UnifiedInterstitialCompat unifiedInterstitialCompat;
    /**
     * 插屏广告
     */
    private void initUnifiedInterstitialAD(boolean showWhether) {
        unifiedInterstitialCompat = new UnifiedInterstitialCompat(this);
        unifiedInterstitialCompat.initWhetherFull(showWhether);
        unifiedInterstitialCompat.loadAd(new UnifiedInterstitialADListeners() {
            @Override
            public void onADSuccess() {
                unifiedInterstitialCompat.showAd();
            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADError(int i, String s) {

            }

            @Override
            public void onADclick() {

            }
        });
    }
    /**
     * Held in a field so that onDestroy can destroy the latest native ad.
     */
    private NativeExpressAdCompat nativeExpressAdCompat;

    /**
     * Loads a native ad into splash_container and shows it on success. On error the container is
     * emptied.
     */
    private void initNativeExpress() {
        nativeExpressAdCompat = new NativeExpressAdCompat(this);
        nativeExpressAdCompat.initViewGroup(splash_container);
        nativeExpressAdCompat.loadAd(new NativeExpressAdListener() {
            @Override
            public void onADError(int errorCode, String errorMessage) {
                splash_container.removeAllViews();
            }

            @Override
            public void onADSuccess() {
                nativeExpressAdCompat.showAd();
            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADclick() {

            }
        });
    }
    /**
     * 激励视频广告
     */
    private void initRewardVideo() {
        // The reward video gets no container; it is shown once loaded. The reward, error, dismiss
        // and click callbacks do nothing.
        RewardVideoCompat rewardVideoAdCompat=new RewardVideoCompat(this);
        rewardVideoAdCompat.loadAd(new RewardVideoAdListener() {
            @Override
            public void onADSuccess() {
                rewardVideoAdCompat.showAd();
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
     * 广告横幅(banner广告)
     */
    private void initBanner() {
        // Lives only in this local. It loads into splash_container, shows on success and empties
        // the container on error.
        final BannerAdCompat bannerAdCompat=new BannerAdCompat(AdvertTypeActivity.this);
        bannerAdCompat.initViewGroup(splash_container);
        bannerAdCompat.loadAd(new BannerAdListener() {
            @Override
            public void onADError(int errorCode, String errorMessage) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ig_back:
                finish();
                break;
        }
    }

    /**
     * The null checks cover rows never tapped, since both fields stay null until their ad is first
     * requested.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.remove(this);
        if (nativeExpressAdCompat!=null){
            nativeExpressAdCompat.destroy();
        }
        if (unifiedInterstitialCompat!=null){
            unifiedInterstitialCompat.destroy();
        }
    }

}
