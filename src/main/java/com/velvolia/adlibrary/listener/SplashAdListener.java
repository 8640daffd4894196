/*
 * Turns the splash-ad callbacks of four ad SDKs into one set of abstract events (click, dismiss,
 * error, success) that a subclass implements. Each SDK has its own listener field with a getter,
 * so the loading code can hand that listener to its SDK. Each listener forwards SDK events to the
 * abstract methods and records show and click events through PutDataUtils, using that SDK's key
 * from SDKAdBuild. All four listeners share the activity passed to setActivity, so set it before
 * any load starts. For TT and KS, the loaded ad view is stored before onADSuccess so the subclass
 * can read it from that callback.
 */
package com.velvolia.adlibrary.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.velvolia.adlibrary.https.PutDataUtils;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Subclasses implement the four abstract callbacks and get the SDK listeners from the getters; one
 * instance holds state for one splash request.
 */
public abstract class SplashAdListener {
    /**
     * Bound to the main looper, so the delayed error in the GDT no-ad path reaches onADError on
     * the UI thread.
     */
    private Handler handler;
    /**
     * Remaining countdown reported by GDT ticks; reset to 0 when the GDT ad is dismissed.
     */
    private long millisUntilFinished = 0;
    /**
     * Start time subtracted from the current time in the GDT no-ad path to get the load cost.
     */
    private long fetchSplashADTime = 0;
    private View defaultTTSplashAd;//记录默认展示的穿山甲view,方便回调拿到ttsplashAd中广告对应的信息
    private View ksView;
    private Activity activity;
    /**
     * Minimum time in milliseconds the splash stays up before a GDT no-ad error is reported.
     */
    private int minSplashTimeWhenNoAD = 2000;

    /**
     * The activity is passed to every PutDataUtils call and to the KS view factory, so it must be
     * set before callbacks arrive.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null until a TT ad loads; set just before onADSuccess.
     */
    public View getDefaultTTSplashAd() {
        return defaultTTSplashAd;
    }

    /**
     * Null until a KS ad loads; set just before onADSuccess.
     */
    public View getADksView() {
        return ksView;
    }

    public SplashAdListener() {
        handler=new Handler(Looper.getMainLooper());
    }

    public abstract void onADclick();

    public abstract void onADDismiss();

    /**
     * type carries the SDK's own error code, except the BD failure path, which always passes 1.
     */
    public abstract void onADError(int type, String e);

    public abstract void onADSuccess();

    /**
     * 穿山甲开屏广告回调
     */
    public TTAdNative.SplashAdListener getTtAdListener() {
        return ttAdListener;
    }

    public SplashADListener getGDTAdListener() {
        return gdtADListener;
    }

    public SplashInteractionListener getBDAdListener() {
        return bdADListener;
    }

    public KsLoadManager.SplashScreenAdListener getKSAdListener() {
        return ksADListener;
    }

    /**
     * TT events: load stores the view and reports success, and timeout, skip and time-over all end
     * as dismiss.
     */
    private TTAdNative.SplashAdListener ttAdListener = new TTAdNative.SplashAdListener() {
        @Override
        public void onError(int i, String message) {
            onADError(i,message);
            LogTools.log("onNoAD:"+i+"---message:"+message);
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            defaultTTSplashAd = ttSplashAd.getSplashView();
            onADSuccess();
            // TT records the show (false) at load time rather than on display; a click records
            // true with the same key.
            PutDataUtils.putData(activity, false, SDKAdBuild.ttSplashKey);

            ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    onADclick();
                    PutDataUtils.putData(activity, true, SDKAdBuild.ttSplashKey);
                }

                @Override
                public void onAdShow(View view, int i) {
                }

                @Override
                public void onAdSkip() {
                    onADDismiss();
                }

                @Override
                public void onAdTimeOver() {
                    onADDismiss();
                }
            });
        }

        @Override
        public void onTimeout() {
            // A TT load timeout is reported as a dismiss, not an error, so the subclass just moves
            // on.
            onADDismiss();
        }

    };

    /**
     * GDT events; this is the only listener that delays its error callback.
     */
    private SplashADListener gdtADListener = new SplashADListener() {
        @Override
        public void onADClicked() {
            PutDataUtils.putData(activity, true, SDKAdBuild.gdtSplashKey);
            onADclick();
            LogTools.log("onADClickedonADClicked");
        }

        @Override
        public void onADDismissed() {
            LogTools.log("onADDismissedonADDismissed");
            onADDismiss();
            millisUntilFinished = 0;
        }

        @Override
        public void onADExposure() {
            // Exposure records the GDT show; onADLoaded only signals success.
            PutDataUtils.putData(activity, false, SDKAdBuild.gdtSplashKey);
            LogTools.log("onADExposureonADExposure");
        }

        @Override
        public void onADLoaded(long l) {
            LogTools.log("onADLoadedonADLoaded");
            onADSuccess();
        }

        @Override
        public void onADPresent() {
            LogTools.log("onADPresentonADPresent");
        }

        @Override
        public void onADTick(long l) {
            LogTools.log("onADTick:" + l);
            millisUntilFinished = l;
        }

        @Override
        public void onNoAD(final AdError adError) {
            LogTools.log("onNoAD:"+adError.getErrorCode()+"---message:"+adError.getErrorMsg());

            // Example: a 500 ms load gives a delay of 2000 - 500 = 1500 ms; a 2500 ms load exceeds
            // the minimum, so the delay is 0.
            long loadSplashADCost = System.currentTimeMillis() - fetchSplashADTime;
            //保证开屏广告至少能展示一段时间，以免广告加载过快闪烁
            long delayTime = loadSplashADCost > minSplashTimeWhenNoAD ? 0
                    : minSplashTimeWhenNoAD - loadSplashADCost;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    onADError(adError.getErrorCode(),adError.getErrorMsg());
                }
            },delayTime);
        }
    };

    /**
     * BD events: load is success, dismiss and landing-page close are both dismiss, and failure is
     * an error with code 1.
     */
    private SplashInteractionListener bdADListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            onADSuccess();
            LogTools.log("onADLoaded");
        }

        @Override
        public void onAdCacheFailed() {
            LogTools.log("onAdCacheFailed");
        }

        @Override
        public void onAdCacheSuccess() {
            LogTools.log("onAdCacheSuccess");
        }

        @Override
        public void onAdClick() {
            PutDataUtils.putData(activity, true, SDKAdBuild.bdSplashKey);
            onADclick();
            LogTools.log("onAdClick");
        }

        @Override
        public void onAdDismissed() {
            onADDismiss();
            LogTools.log("onAdDismissed");
        }

        @Override
        public void onAdFailed(String s) {
            LogTools.log("onAdFailed"+s);
            // BD gives only a message, so a fixed code 1 is sent to onADError.
            onADError(1,s);
        }

        @Override
        public void onAdPresent() {
            // Presenting the BD ad records the show; clicks record true with the same key.
            PutDataUtils.putData(activity, false, SDKAdBuild.bdSplashKey);
            LogTools.log("onAdPresent");
        }

        @Override
        public void onLpClosed() {
            // Closing the landing page opened by a click is also forwarded as a dismiss.
            onADDismiss();
            LogTools.log("lp页面关闭");
        }
    };

    /**
     * KS events: the ad view is built on load, and its interaction listener maps clicks, show end,
     * skip and show errors to the abstract callbacks.
     */
    private KsLoadManager.SplashScreenAdListener ksADListener = new KsLoadManager.SplashScreenAdListener() {
        @Override
        public void onError(int i, String s) {
            LogTools.log("onError");
            // The SDK message is appended to a fixed prefix before being passed on.
            onADError(i,"开屏广告请求失败"+s);
        }

        @Override
        public void onRequestResult(int i) {

            LogTools.log("onRequestResult:开屏广告广告填充"+i);
        }

        @Override
        public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
            LogTools.log("onSplashScreenAdLoad:开屏数据返回成功");
            // The view is built with the shared activity and kept in ksView; the interaction
            // callbacks below fire only after the caller shows this view.
            ksView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    onADclick();
                    PutDataUtils.putData(activity, true, SDKAdBuild.ksSplashKey);
                    LogTools.log("onError:开屏广告点击");
                }
                @Override
                public void onAdShowEnd() {
                    LogTools.log("onAdShowEnd:开屏广告显示结束");
                    onADDismiss();
                }

                @Override
                public void onAdShowError(int i, String s) {
                    LogTools.log("onAdShowError:开屏广告点击"+i+" extra "+s);
                    // A failure while showing the KS ad is reported as an error, not a dismiss.
                    onADError(i,s);
                }

                @Override
                public void onAdShowStart() {
                    PutDataUtils.putData(activity, false, SDKAdBuild.ksSplashKey);
                    LogTools.log("onAdShowStart:开屏广告显示开始");
                }

                @Override
                public void onDownloadTipsDialogCancel() {
                    LogTools.log("onDownloadTipsDialogCancel:开屏广告取消下载合规弹窗");
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    LogTools.log("onDownloadTipsDialogDismiss:开屏广告关闭下载合规弹窗");
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    LogTools.log("onDownloadTipsDialogShow:开屏广告显示下载合规弹窗");
                }

                @Override
                public void onSkippedAd() {
                    LogTools.log("onSkippedAd:用户跳过开屏广告");
                    onADDismiss();
                }

            });
            // Called after ksView is assigned, so getADksView returns the new view inside
            // onADSuccess.
            onADSuccess();
        }
    };

}
