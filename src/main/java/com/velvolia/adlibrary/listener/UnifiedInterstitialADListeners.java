/*
 * Turns the interstitial and full-screen callbacks of four ad SDKs into four abstract events
 * (onADSuccess, onADError, onADDismiss, onADclick) that a subclass implements. Each SDK gets one
 * listener field, and a getter hands it to that SDK's load call. Loaded ad objects are kept in
 * fields so callers can fetch them for showing; destroy clears them. Load, show and click events
 * also go to PutDataUtils.putData with a key from SDKAdBuild. The key is chosen by full_screen,
 * and activity is passed along, so setActivity and setWhetherFull must be called before any load
 * starts.
 */
package com.velvolia.adlibrary.listener;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.velvolia.adlibrary.https.PutDataUtils;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * @Description: 适配所有的广告类型 需要判断是全屏类型还是普通类型
 */
public abstract class UnifiedInterstitialADListeners {
    /**
     * Picks between the full-screen and the interstitial key in the bytedance, qq and baidu
     * listeners; it defaults to false, so without setWhetherFull those listeners report the
     * interstitial keys.
     */
    private  boolean full_screen;
    /**
     * Context handed to PutDataUtils.putData on every load, show and click; set it through setActivity
     * before any callback can fire.
     */
    private  Activity activity;
    /**
     * For the bytedance SDK, success is signalled only when the ad is cached, not when it loads;
     * failures go straight to onADError with the SDK's code and message.
     */
    private TTAdNative.FullScreenVideoAdListener ttFullScreenVideoAdListener = new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            LogTools.log("YM" + code + "加载错误," + message);
            onADError(code, message);
        }

        // Left empty, so the ad is not stored here and getTTFullScreenVideoAd stays null until the
        // cached callback below runs.
        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        }

        @Override
        public void onFullScreenVideoCached() {
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // Stored before onADSuccess so getTTFullScreenVideoAd is non-null inside the subclass's
            // success handler.
            mttFullScreenVideoAd = ttFullScreenVideoAd;
            onADSuccess();
            // The boolean passed to PutDataUtils.putData is false on load or show paths and true on
            // click paths throughout this class.
            PutDataUtils.putData(activity, false, full_screen ? SDKAdBuild.ttFullKey : SDKAdBuild.ttInterstitialKey);
            // Close, video completion and skip all map to onADDismiss, so one showing can reach
            // onADDismiss more than once, for example completion followed by close.
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdVideoBarClick() {
                    LogTools.log("YM广告被点击");
                    onADclick();
                    PutDataUtils.putData(activity, true, full_screen ? SDKAdBuild.ttFullKey : SDKAdBuild.ttInterstitialKey);

                }

                @Override
                public void onAdClose() {
                    LogTools.log("YM广告关闭");
                    onADDismiss();
                }

                @Override
                public void onVideoComplete() {
                    onADDismiss();
                }

                @Override
                public void onSkippedVideo() {
                    onADDismiss();
                }
            });
        }

    };
    /**
     * Set by the bytedance cached callback and cleared by destroy; getTTFullScreenVideoAd returns
     * it for showing.
     */
    private TTFullScreenVideoAd mttFullScreenVideoAd;
    /**
     * For the qq SDK, success is signalled on onRenderSuccess rather than onADReceive, so an ad
     * that is received but fails to render ends in onADError instead.
     */
    private UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {


        @Override
        public void onADClicked() {
            LogTools.log("YM广告被点击");
            onADclick();
            PutDataUtils.putData(activity, true, full_screen ? SDKAdBuild.gdtFullKey : SDKAdBuild.gdtInterstitialKey);

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADClosed() {
            onADDismiss();

        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADReceive() {
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onNoAD(AdError e) {
            // The code and message come from the SDK's AdError object.
            onADError(e.getErrorCode(), e.getErrorMsg());
        }

        @Override
        public void onRenderFail() {
            // Render failure has no SDK code, so -1 is passed with a fixed message.
            onADError(-1, "广告渲染失败");
        }

        @Override
        public void onRenderSuccess() {
            onADSuccess();
            PutDataUtils.putData(activity, false, full_screen ? SDKAdBuild.gdtFullKey : SDKAdBuild.gdtInterstitialKey);
        }
    };
    /**
     * For the baidu SDK, both onNoAd and onAdFailed report onADError, and success with its load
     * report happens on onADLoaded; the cache, exposure, landing-page and download callbacks are
     * only logged.
     */
    private ExpressInterstitialListener mExpressInterstitialListener = new ExpressInterstitialListener() {

        @Override
        public void onNoAd(int errorCode, String reason) {
            LogTools.log("onNoAd reason:" + reason + "errorCode:" + errorCode);
            onADError(errorCode,reason);
        }

        @Override
        public void onADLoaded() {
            LogTools.log("onADLoaded");
            onADSuccess();
            PutDataUtils.putData(activity, false, full_screen ? SDKAdBuild.bdFullKey : SDKAdBuild.bdInterstitialKey);
        }

        @Override
        public void onAdCacheSuccess() {
            LogTools.log("onAdCacheSuccess");

        }

        @Override
        public void onAdFailed(int errorCode, String reason) {
            LogTools.log("onLoadFail reason:" + reason + "errorCode:" + errorCode);
            onADError(errorCode,reason);
        }

        @Override
        public void onADExposed() {
            LogTools.log("onADExposed");

        }

        @Override
        public void onAdClick() {
            LogTools.log("onAdClick");
            onADclick();
            PutDataUtils.putData(activity, true, full_screen ? SDKAdBuild.bdFullKey : SDKAdBuild.bdInterstitialKey);
        }

        @Override
        public void onAdClose() {
            LogTools.log("onAdClose");
            onADDismiss();

        }

        @Override
        public void onAdCacheFailed() {
            LogTools.log("onAdCacheFailed");
        }

        @Override
        public void onADExposureFailed() {
            LogTools.log("onADExposureFailed");

        }

        @Override
        public void onLpClosed() {
            LogTools.log("onLpClosed");


        }

        @Override
        public void onVideoDownloadSuccess() {
            LogTools.log("onVideoDownloadSuccess");

        }

        @Override
        public void onVideoDownloadFailed() {
            LogTools.log("onVideoDownloadFailed");


        }
    };
    /**
     * Holds the first ad from the last full-screen load result; it is cleared by destroy.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    /**
     * Kuaishou full-screen listener; it always uses SDKAdBuild.ksFullKey whatever full_screen is set to.
     */
    private KsLoadManager.FullScreenVideoAdListener ksFullScreenVideoAdListener = new KsLoadManager.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            LogTools.log("onError+全屏视频广告请求失败"+code+", "+message);
            onADError(code, message);
        }

        @Override
        public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
            LogTools.log("onFullScreenVideoResult");
        }

        // Only the first ad in the list is used. A null or empty list triggers no event at all, so
        // the subclass hears neither success nor error for that request.
        @Override
        public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
            LogTools.log("onFullScreenVideoAdLoad");
            if (list != null && !list.isEmpty()) {
                fullScreenVideoAd = list.get(0);
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogTools.log("onAdClicked+全屏视频广告点击");
                        onADclick();
                        PutDataUtils.putData(activity, true, SDKAdBuild.ksFullKey);
                    }

                    @Override
                    public void onPageDismiss() {
                        LogTools.log("onPageDismiss+全屏视频广告关闭");
                        onADDismiss();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogTools.log("onSkippedVideo+全屏视频广告播放跳过");
                        onADDismiss();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogTools.log("onVideoPlayEnd+全屏视频广告播放完成");
                        onADDismiss();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        LogTools.log("onVideoPlayError+全屏视频广告播放出错");
                        // The int extra becomes the message string by concatenation, so extra 3
                        // gives the message "3".
                        onADError(code, extra + "");
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // Unlike the bytedance and baidu listeners, which report at load, this
                        // listener sends the false (load or show) report when video playback
                        // starts.
                        PutDataUtils.putData(activity, false, SDKAdBuild.ksFullKey);
                        LogTools.log("onVideoPlayStart+全屏视频广告播放开始");

                    }
                });
                // Called only after the interaction listener is attached, so a show that starts
                // from onADSuccess already has its click and dismiss events wired.
                onADSuccess();
            }
        }
    };
    private KsInterstitialAd mKsInterstitialAd;
    /**
     * Kuaishou interstitial listener; it always uses SDKAdBuild.ksInterstitialKey whatever full_screen is set to.
     */
    private KsLoadManager.InterstitialAdListener ksInterstitialAdListener = new KsLoadManager.InterstitialAdListener() {

        @Override
        public void onError(int code, String message) {
            LogTools.log("onError+插屏广告请求失败");
            onADError(code, message);

        }

        @Override
        public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
            LogTools.log("onInterstitialAdLoad+插屏广告请求成功");
            if (list != null && !list.isEmpty()) {
                mKsInterstitialAd = list.get(0);
                // Guards a null first element; in that case, as with an empty list, neither
                // onADSuccess nor onADError is called.
                if (mKsInterstitialAd != null) {
                    mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogTools.log("onAdClicked+插屏广告点击");
                            onADclick();
                            PutDataUtils.putData(activity, true, SDKAdBuild.ksInterstitialKey);
                        }

                        @Override
                        public void onAdClosed() {
                            LogTools.log("onAdClosed+用户点击插屏关闭按钮");
                            onADDismiss();
                        }

                        @Override
                        public void onAdShow() {
                            LogTools.log("onAdShow+插屏广告曝光");
                            // The false report for this ad is sent at exposure rather than at
                            // load.
                            PutDataUtils.putData(activity, false, SDKAdBuild.ksInterstitialKey);
                        }

                        @Override
                        public void onPageDismiss() {
                            LogTools.log("onPageDismiss+插屏广告关闭");
                            // Close button, page dismiss, skip and play end each call onADDismiss,
                            // so one showing can produce several dismiss events.
                            onADDismiss();
                        }

                        @Override
                        public void onSkippedAd() {
                            LogTools.log("onSkippedAd+插屏广告播放跳过");
                            onADDismiss();
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogTools.log("onVideoPlayEnd+插屏广告播放完成");
                            onADDismiss();

                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            LogTools.log("onVideoPlayError+插屏广告播放出错" + code + extra);
                            onADError(code, extra + "");

                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogTools.log("onVideoPlayStart+插屏广告播放开始");
                        }
                    });
                    onADSuccess();
                }
            }
        }

        @Override
        public void onRequestResult(int adNumber) {
            // The fill count is only logged; success is decided in onInterstitialAdLoad.
            LogTools.log("onRequestResult+插屏广告请求填充个数" + adNumber);
        }
    };

    /**
     * Drops the references to the stored ad objects so their getters return null afterwards;
     * nothing is called on the ads themselves, and the listeners, activity and full_screen stay as
     * they were.
     */
    public void destroy() {
        if (mttFullScreenVideoAd != null) {
            mttFullScreenVideoAd = null;
        }
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd = null;
        }
    }

    /**
     * Returned listener is meant to be passed to the baidu SDK's interstitial load; its keys
     * depend on full_screen.
     */
    public ExpressInterstitialListener getBDUnifiedInterstitialADListener() {
        return mExpressInterstitialListener;
    }

    public TTAdNative.FullScreenVideoAdListener getTTFullScreenVideoAdListener() {
        return ttFullScreenVideoAdListener;
    }

    /**
     * Null until the bytedance cached callback has run, and again after destroy.
     */
    public TTFullScreenVideoAd getTTFullScreenVideoAd() {
        return mttFullScreenVideoAd;
    }

    /**
     * Returned listener is meant for the qq SDK's unified interstitial; success arrives only after
     * rendering.
     */
    public UnifiedInterstitialADListener getUnifiedInterstitialADListener() {
        return unifiedInterstitialADListener;
    }

    public KsLoadManager.InterstitialAdListener getksInterstitialAdListener() {
        return ksInterstitialAdListener;
    }

    /**
     * Null until a non-empty full-screen load result arrives, and again after destroy.
     */
    public KsFullScreenVideoAd getKSFullScreenVideoAd() {
        return fullScreenVideoAd;
    }

    public KsLoadManager.FullScreenVideoAdListener getKSFullScreenVideoAdListener() {
        return ksFullScreenVideoAdListener;

    }
    /**
     * Null until a load result with a non-null first ad arrives, and again after destroy.
     */
    public KsInterstitialAd getmKsInterstitialAd() {
        return mKsInterstitialAd;
    }

    /**
     * Must be set before loading, because every putData call in the listeners reads this field
     * when its callback fires.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    /**
     * Read at callback time, not captured at load, so changing it between load and click changes
     * the key used for the click report.
     */
    public void setWhetherFull(boolean full_screen) {
        this.full_screen = full_screen;
    }
    /**
     * Fires once per successful load from whichever SDK listener is in use; the matching ad getter
     * is already non-null at that point for the bytedance and kwad paths.
     */
    public abstract void onADSuccess();

    /**
     * The int is the SDK's error code, or -1 for a qq render failure; for kwad play errors the
     * string is the numeric extra value.
     */
    public abstract void onADError(int i,String s);

    /**
     * Can fire more than once for one showing, since several close, skip and completion callbacks
     * map to it.
     */
    public abstract void onADDismiss();

    /**
     * Fires before the true (click) report is sent to PutDataUtils.putData.
     */
    public abstract void onADclick();
}
