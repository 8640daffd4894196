/*
 * Turns the native (feed) express ad callbacks of four ad SDKs into one set of abstract callbacks:
 * onADclick, onADDismiss, onADSuccess and onADError. The caller sets the activity and the
 * container first, then passes the listener from the matching getter into that SDK's load call.
 * Once onADSuccess fires, the caller reads the ad or its view back through the matching getter.
 * Each SDK listener keeps only the first ad of the loaded list in its own field, which it shares
 * with its nested interaction callbacks. A click is passed to PutDataUtils.putData with true, and
 * a render success or exposure with false.
 */
package com.velvolia.adlibrary.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.velvolia.adlibrary.https.PutDataUtils;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public abstract class NativeExpressAdListener {

    /**
     * Assigned as soon as the TT list arrives, before rendering, so getTTnativeExpressAD can
     * return an ad whose render later failed.
     */
    private TTNativeExpressAd ttNativeExpressAd;
    /**
     * Holds at most one GDT view: a new load destroys the previous one before replacing it.
     */
    private NativeExpressADView GDTnativeExpressADView;
    /**
     * Read straight from the BD response after render(), so it can be non-null before the render
     * outcome arrives.
     */
    private View BDnativeExpressADView;
    private View ksView;//快手广告
    private Activity activity;
    /**
     * Set only from the TT render-success callback, and only when the SDK passed a non-null view.
     */
    private View TTnativeExpressADView;
    /**
     * The TT dislike handler empties this container, so it must be set before the user can pick a
     * dislike reason.
     */
    private ViewGroup viewGroup;//模版信息流传递的容器。

    /**
     * The container must be set before the TT ad is shown, or the dislike selection has nothing to
     * clear.
     */
    public void setviewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    /**
     * Must be called before any load: every SDK path uses this activity for putData, and some also
     * use it for the dislike dialog, interaction binding or feed view creation.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public TTNativeExpressAd getTTnativeExpressAD() {
        return ttNativeExpressAd;
    }


    public NativeExpressADView getGDTnativeExpressADView() {
        return GDTnativeExpressADView;
    }


    public View getBDnativeExpressADView() {
        return BDnativeExpressADView;
    }

    public View getKSnativeExpressADView() {
        return ksView;
    }

    public View getTTnativeExpressADView() {
        return TTnativeExpressADView;
    }



    //广告展示点击回调
    public abstract void onADclick();

    //广告展示关闭回调
    public abstract void onADDismiss();

    //广告加载成功
    public abstract void onADSuccess();

    //广告加载失败
    public abstract void onADError(int code, String msg);


    //穿山甲
    private TTAdNative.NativeExpressAdListener nativeExpressAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            LogTools.log("YM广告错误码:" + code + "----->广告错误信息:" + message);
            // A TT request error goes straight to onADError with the SDK's own code and message.
            onADError(code, message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

            // A null or empty result returns without any callback, so the caller gets neither
            // onADSuccess nor onADError.
            if (ads == null || ads.size() == 0) {
                return;
            }
            // Only the first ad is used. It is stored, its render is started, and then the
            // interaction and dislike listeners are attached to it.
            TTNativeExpressAd mTTAd = ads.get(0);
            ttNativeExpressAd = mTTAd;
            mTTAd.render();
            // For TT, success is reported from the render callback rather than from the load, so
            // onADSuccess means a displayable view is stored.
            mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    onADclick();
                    PutDataUtils.putData(activity, true, SDKAdBuild.ttNativeKey);
                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int errorCode) {
                    onADError(errorCode, msg);
                    LogTools.log("onRenderFail" + errorCode + "-----" + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float heigt) {
                    LogTools.log("onRenderFail广告渲染成功回调:" + width + "-----:" + heigt);
                    // A render success with no view is turned into onADError with code -1, so the
                    // caller never receives onADSuccess with a null view.
                    if (view == null) {
                        onADError(-1, "获取的View为null");
                        return;
                    }
                    TTnativeExpressADView = view;
                    onADSuccess();
                    PutDataUtils.putData(activity, false, SDKAdBuild.ttNativeKey);
                }
            });
            // The dislike dialog is bound to the stored activity.
            mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Clears every child of the container, not only the ad view.
                    viewGroup.removeAllViews();
                    if (enforce) {
                        LogTools.log("模版信息流sdk强制移除View");
                    }

                }

                @Override
                public void onCancel() {
                    LogTools.log("模版信息流点击取消 ");
                }
            });

        }
    };

    /**
     * Pass this object to the TTAdNative express load request.
     */
    public TTAdNative.NativeExpressAdListener getTTNativeExpressADListener() {
        return nativeExpressAdListener;
    }

    //广点通
    private NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // Destroys the earlier GDT view before it is replaced, so repeated loads do not keep
            // old views alive.
            if (GDTnativeExpressADView != null) {
                GDTnativeExpressADView.destroy();
            }

            // Takes the first loaded view and starts its render; success or failure comes back
            // through onRenderSuccess or onRenderFail.
            GDTnativeExpressADView = list.get(0);
            GDTnativeExpressADView.render();
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            onADError(-1, "广告渲染失败");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            // Overwrites the stored view with the instance the SDK reports as rendered.
            GDTnativeExpressADView = adView;
            onADSuccess();
            PutDataUtils.putData(activity, false, SDKAdBuild.gdtNativeKey);
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {

        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
            onADclick();
            PutDataUtils.putData(activity, true, SDKAdBuild.gdtNativeKey);
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            // For GDT, closing the ad maps to onADDismiss.
            onADDismiss();
        }

        @Override
        public void onADLeftApplication(NativeExpressADView adView) {

        }

        @Override
        public void onNoAD(AdError adError) {
            LogTools.log("YM" + adError.getErrorCode() + "加载错误," + adError.getErrorMsg());
            // An empty GDT fill is reported through onADError with the SDK's code and message.
            onADError(adError.getErrorCode(), adError.getErrorMsg());
        }
    };

    /**
     * Pass this object to the NativeExpressAD constructor or load call.
     */
    public NativeExpressAD.NativeExpressADListener getGDTNativeExpressADListener() {
        return nativeExpressADListener;
    }

    // 百度信息流
    private BaiduNativeManager.ExpressAdListener bdexpressAdListener = new BaiduNativeManager.ExpressAdListener() {
        @Override
        public void onNativeFail(int errorCode, String reason) {
            LogTools.log("onLoadFail reason:" + reason+"errorCode:"+errorCode);
            // For BD, a load failure and an empty fill both reach onADError with the SDK's code
            // and reason.
            onADError(errorCode, reason);
        }

        @Override
        public void onNoAd(int errorCode, String reason) {
            LogTools.log("onNoAd reason:" + reason);
            onADError(errorCode, reason);
        }


        @Override
        public void onVideoDownloadSuccess() {
            LogTools.log("onVideoDownloadSuccess.");
        }

        @Override
        public void onVideoDownloadFailed() {
            LogTools.log("onVideoDownloadFailed.");
        }

        @Override
        public void onNativeLoad(List<ExpressResponse> list) {
            // Logs the list size, or null when the list is null.
            LogTools.log("onNativeLoad:"+(list!=null?list.size():null));
            if (list == null || list.size() == 0) {
                return;
            }

            // Only the first BD response is used.
            ExpressResponse expressResponse = list.get(0);

            expressResponse.bindInteractionActivity(activity);
            expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                @Override
                public void onAdClick() {
                    LogTools.log("onAdClick");
                    onADclick();
                    PutDataUtils.putData(activity, true, SDKAdBuild.bdNativeKey);
                }

                @Override
                public void onAdExposed() {
                    LogTools.log("onADExposed");
                    // For BD, the false report is sent on exposure rather than on render success
                    // as in the TT and GDT paths.
                    PutDataUtils.putData(activity, false, SDKAdBuild.bdNativeKey);
                }

                @Override
                public void onAdUnionClick() {
                    LogTools.log("onAdUnionClick");
                }

                @Override
                public void onAdRenderFail(View view, String reason, int errorCode) {
                    LogTools.log("onAdRenderFail: " + reason + errorCode);
                    onADError(errorCode, reason);
                }

                @Override
                public void onAdRenderSuccess(View view, float width, float height) {
                    LogTools.log("onAdRenderSuccess: " + width + ", " + height);
                    // Render success calls onADSuccess without a putData report; the report waits
                    // for exposure.
                    onADSuccess();
                }


            });
            expressResponse.render();
            // The view is taken right after render(); onADSuccess or onADError follows the render
            // outcome.
            BDnativeExpressADView = expressResponse.getExpressAdView();//获取信息流View对象
            expressResponse.bindInteractionActivity(activity);
        }

        @Override
        public void onLpClosed() {
            // For BD, dismissal is signalled when the landing page closes.
            onADDismiss();
            LogTools.log("onLpClosed.");
        }
    };

    /**
     * Pass this object to the BaiduNativeManager express load call.
     */
    public BaiduNativeManager.ExpressAdListener getBDNativeExpressADListener() {
        return bdexpressAdListener;
    }

    //快手信息流广告监听。
    private KsLoadManager.FeedAdListener ksexpressAdListener = new KsLoadManager.FeedAdListener() {
        @Override
        public void onError(int code, String msg) {
            LogTools.log("onError广告数据请求失败." + code + msg);
            onADError(code, msg);
        }

        @Override
        public void onFeedAdLoad(List<KsFeedAd> adList) {
            // A null or empty KS list returns silently, with no success or error callback.
            if (adList == null || adList.isEmpty()) {
                return;
            }
            KsFeedAd ksFeedAd = adList.get(0);

            ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    onADclick();
                    PutDataUtils.putData(activity, true, SDKAdBuild.ksNativeKey);
                    LogTools.log("onAdClicked广告点击回调.");
                }

                @Override
                public void onAdShow() {
                    // For KS, the false report is sent on show, not on load.
                    PutDataUtils.putData(activity, false, SDKAdBuild.ksNativeKey);
                    LogTools.log("onAdShow广告曝光回调.");
                }

                @Override
                public void onDislikeClicked() {
                    // Closing the feed through dislike is the dismissal for this SDK.
                    onADDismiss();
                    LogTools.log("onDislikeClicked.广告不喜欢回调");
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    LogTools.log("onDownloadTipsDialogShow.广告展示下载合规弹窗");
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    LogTools.log("onDownloadTipsDialogDismiss.广告关闭下载合规弹窗");
                }
            });
           // The feed view is created synchronously from the activity, and onADSuccess follows at
           // once, without waiting for any render callback.
           ksView = ksFeedAd.getFeedView(activity);
            onADSuccess();

        }
    };

    /**
     * Pass this object to the KsLoadManager feed load call.
     */
    public KsLoadManager.FeedAdListener getKSNativeExpressADListener() {
        return ksexpressAdListener;
    }


}
