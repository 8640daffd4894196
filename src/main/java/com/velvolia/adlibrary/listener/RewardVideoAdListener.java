/*
 * Turns the reward video callbacks of four ad SDKs into abstract load, error, click, dismiss and
 * reward callbacks. The caller sets the activity, passes the matching getter's listener into that
 * SDK's load call, and after onADSuccess shows the ad. For TT and KS it gets the ad through
 * getmttRewardVideoAd or getksrewardVideoAd, which are filled during loading. The reward outcome
 * reaches onADReward; several play-end, skip and close events each lead to onADDismiss, so one
 * playback can trigger it more than once. A click is passed to PutDataUtils.putData with true, and
 * a load or play start with false.
 */
package com.velvolia.adlibrary.listener;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.velvolia.adlibrary.https.PutDataUtils;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

public abstract class RewardVideoAdListener {

    /**
     * Assigned only in the cached callback, so it stays null until the TT video is ready to show.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Must be set before loading; every putData call passes it.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    public TTRewardVideoAd getmttRewardVideoAd() {
        return mttRewardVideoAd;
    }

    /**
     * Assigned on KS load, before the interaction listener is attached.
     */
    private KsRewardVideoAd rewardVideoAd;//快手广告展示所用。


    public KsRewardVideoAd getksrewardVideoAd() {
        return rewardVideoAd;
    }

    //广告展示关闭回调
    public abstract void onADDismiss();

    //广告加载成功
    public abstract void onADSuccess();

    //广告加载失败
    public abstract void onADError(int code, String msg);

    //广告奖励。
    public abstract void onADReward(boolean rewardVerify);

    //广告点击回调
    public abstract void onADclick();


    //穿山甲
    private TTAdNative.RewardVideoAdListener rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            onADError(code, message);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            // For TT, loading only attaches the interaction listener; success is signalled later
            // by onRewardVideoCached(ad).
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onSkippedVideo() {
                    LogTools.log("YMrewardVideoAd has onSkippedVide");
                    // Skipping, finishing the video and closing the ad each call onADDismiss.
                    onADDismiss();
                    //广告跳过
                }

                @Override
                public void onVideoComplete() {
                    //视频播放完成
                    LogTools.log("YMrewardVideoAd complete");
                    onADDismiss();
                }

                @Override
                public void onVideoError() {
                    //视频失败
                    LogTools.log("YMrewardVideoAd error");
                }

                //视频奖励验证
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    //奖励验证回调
                    onADReward(rewardVerify);
                }

                @Override
                public void onAdShow() {
                    LogTools.log("YMrewardVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    LogTools.log("YMrewardVideoAd bar click");
                    onADclick();
                    // A click on the video bar counts as the TT click.
                    PutDataUtils.putData(activity, true, SDKAdBuild.ttRewardKey);
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                }

                //点击视频关闭
                @Override
                public void onAdClose() {
                    LogTools.log("YMrewardVideoAd close");
                    onADDismiss();
                }
            });
        }

        // The no-argument cached overload does nothing; the overload that receives the ad does the
        // work.
        @Override
        public void onRewardVideoCached() {
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {

            // The ad is stored before onADSuccess, so the caller can read it from inside that
            // callback.
            mttRewardVideoAd = ad;
            onADSuccess();
            PutDataUtils.putData(activity, false, SDKAdBuild.ttRewardKey);
        }
    };

    public TTAdNative.RewardVideoAdListener getRewardVideoAdListener() {
        return rewardVideoAdListener;
    }

    //广点通
    private RewardVideoADListener gdtADListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            // For GDT, onADSuccess fires on load, before onVideoCached.
            onADSuccess();
            PutDataUtils.putData(activity, false, SDKAdBuild.gdtRewardKey);
        }

        @Override
        public void onVideoCached() {
            LogTools.log("onVideoCachedonVideoCached");
        }

        @Override
        public void onADShow() {
            LogTools.log("onADShowonADShow");
        }

        @Override
        public void onADExpose() {
            LogTools.log("onADExposeonADExpose");
        }

        @Override
        public void onReward(Map<String, Object> map) {
            LogTools.log("onRewardonReward");
            // 奖励回调
            onADReward(true);
        }

        @Override
        public void onADClick() {
            LogTools.log("onADClickonADClick");
            onADclick();
            PutDataUtils.putData(activity, true, SDKAdBuild.gdtRewardKey);
        }

        @Override
        public void onVideoComplete() {
            LogTools.log("onVideoCompleteonVideoComplete");
            // Both video completion and close lead to onADDismiss.
            onADDismiss();
        }

        @Override
        public void onADClose() {
            LogTools.log("onADCloseonADClose");
            onADDismiss();

        }

        @Override
        public void onError(AdError adError) {
            LogTools.log("onError" + adError.getErrorCode() + adError.getErrorMsg());
            // A GDT error passes the SDK's code and message through unchanged.
            onADError(adError.getErrorCode(), adError.getErrorMsg());
        }
    };

    public RewardVideoADListener getGDTADListener() {
        return gdtADListener;
    }
 //百度激励视频。
    private RewardVideoAd.RewardVideoAdListener BDrewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {

        @Override
        public void onAdShow() {
            LogTools.log("onAdShow" );
        }

        @Override
        public void onAdClick() {
            LogTools.log("onADClickonADClick");
            onADclick();
            PutDataUtils.putData(activity, true, SDKAdBuild.bdRewardKey);
        }


        @Override
        public void onRewardVerify(boolean reward){
            // The BD verification flag goes through as it is.
            onADReward(reward);
            LogTools.log("onRewardVerify: " + reward);
        }

        @Override
        public void onAdClose(float playScale) {
            // Closing the BD ad calls onADDismiss; the played fraction is only logged.
            onADDismiss();
            LogTools.log("onAdClose"+playScale);

        }


        @Override
        public void onVideoDownloadSuccess() {
            LogTools.log("onVideoDownloadSuccess,isReady=");
        }

        @Override
        public void onVideoDownloadFailed() {
            LogTools.log("onVideoDownloadFailed" );
        }

        //播放完成回调
        @Override
        public void playCompletion() {
            LogTools.log("playCompletion"  );
        }

        @Override
        public void onAdSkip(float playScale) {

            LogTools.log("onSkip: " + playScale);
        }

        @Override
        public void onAdFailed(String reason) {

            LogTools.log("onAdFailed" + reason);
            // The BD failure callback has no code, so 0 is passed with the reason.
            onADError(0,reason);
        }

        @Override
        public void onAdLoaded() {
            LogTools.log("onAdLoaded");
            // For BD, load success and the false report both happen when the ad finishes loading.
            onADSuccess();
            PutDataUtils.putData(activity, false, SDKAdBuild.bdRewardKey);

        }
    };
    public RewardVideoAd.RewardVideoAdListener getBDRewardVideoAdListener() {
        return BDrewardVideoAdListener;
    }


    private KsLoadManager.RewardVideoAdListener ksrewardVideoAdListener = new KsLoadManager.RewardVideoAdListener() {

        @Override
        public void onError(int errorCode, String errorMsg) {
            LogTools.log("onError激励视频广告请求失败" + errorCode + ", " + errorMsg);
            onADError(errorCode, errorMsg);
        }

        @Override
        public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
            LogTools.log("onRewardVideoAdLoad");
            if (adList == null || adList.isEmpty()) {
                return;
            }
            // Only the first KS ad is kept, and later shown through getksrewardVideoAd.
            rewardVideoAd = adList.get(0);
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    onADclick();
                    PutDataUtils.putData(activity, true, SDKAdBuild.ksRewardKey);
                    LogTools.log("onAdClicked+激励视频广告点击");
                }

                @Override
                public void onPageDismiss() {
                    onADDismiss();
                    LogTools.log("onPageDismiss+激励视频广告关闭");
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // The integer extra is turned into the message string, for example extra 3
                    // becomes "3".
                    onADError(code,extra+"");
                    LogTools.log("onVideoPlayError+激励视频广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    onADDismiss();
                    LogTools.log("onVideoPlayEnd+激励视频广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    // For KS, the false report is sent when playback starts, not when the ad
                    // loads.
                    PutDataUtils.putData(activity, false, SDKAdBuild.ksRewardKey);
                    LogTools.log("onVideoPlayStart+激励视频广告播放开始");
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    onADDismiss();
                    LogTools.log("onVideoSkipToEnd+激励视频广告跳过播放完成");
                }

                @Override
                public void onRewardVerify() {
                    // For KS, reward verification carries no flag, so true is passed.
                    onADReward(true);
                    LogTools.log("onRewardVerify+激励视频广告获取激励");
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    // Staged rewards are only logged, with the task numbers turned into text by
                    // getTaskStatusStr.
                    LogTools.log("onRewardStepVerify激励视频广告分阶段获取激励，当前任务类型为：" + getTaskStatusStr(taskType) + "，当前完成任务类型为：" + getTaskStatusStr(currentTaskStatus));
                }
            });
            // onADSuccess fires as soon as the listener is attached, with no putData report at
            // load time.
            onADSuccess();
        }

        @Override
        public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
            // This result callback only logs; the success path runs through onRewardVideoAdLoad.
            LogTools.log("onRewardVideoResult");
        }
    };

    public KsLoadManager.RewardVideoAdListener getksrewardVideoAdListener() {
        return ksrewardVideoAdListener;
    }

    // 将快手任务类型编号转换为描述文字
    private String getTaskStatusStr(int taskType) {
        // Defaults to an empty string, so any type other than 0, 1 or 2 is logged as blank; for
        // example 1 gives "浏览落地页" and 5 gives "".
        String taskStatusStr = "";
        switch (taskType) {
            case 0:
                taskStatusStr = "观看视频";
                break;
            case 1:
                taskStatusStr = "浏览落地页";
                break;
            case 2:
                taskStatusStr = "使用APP";
                break;
            default:
                break;
        }
        return taskStatusStr;
    }

}
