/*
 * Maps the callbacks of three banner SDKs, the TT template express listener, the GDT unified
 * banner listener and the Baidu AdViewListener, onto four abstract methods that subclasses
 * implement. Each SDK listener is a fixed field that its getter returns. Show or success events
 * report PutDataUtils.putData with false, and clicks report it with true, under a key for each
 * platform. setActivity and setviewGroup are needed before TT loads arrive, because the dislike
 * callback and every report use them.
 */
package com.velvolia.adlibrary.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velvolia.adlibrary.https.PutDataUtils;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.LogTools;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public abstract class BannerAdListener {
	private ViewGroup viewGroup;
	/**
	 * Baidu view supplied through setBDView; it is destroyed when the Baidu ad closes, if it was
	 * set.
	 */
	private AdView adView;
	private Activity activity;
	//成功展示后赋值View
	private View bannerView;

	/**
	 * Used by every report and by setDislikeCallback, so it must be set before an ad loads.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setviewGroup(ViewGroup viewGroup) {
		this.viewGroup = viewGroup;
	}

	abstract public void onADSuccess();
	abstract public void onADclick();
	abstract public void onADError(int code, String errorMsg);
	abstract public void onADDismiss();

	/**
	 * TT template listener: it uses only the first ad of the list and reports success only after
	 * rendering succeeds.
	 */
	private TTAdNative.NativeExpressAdListener bannerAdListener = new TTAdNative.NativeExpressAdListener() {
		@Override
		public void onError(int code, String message) {
			//模板广告错误
			LogTools.log( "YM广告错误码:" + code + "----->广告错误信息:" + message);
			BannerAdListener.this.onADError(code,message);
		}

		@Override
		public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
			//获取到广告数据
			if (ads == null || ads.size() == 0) {
				// A null or empty list returns without any callback, so the subclass hears neither
				// success nor error.
				return;
			}
			//模板广告数据
			LogTools.log( "YMonADReceive");
			TTNativeExpressAd mTTAd = ads.get(0);
			// Sets the carousel interval to 30 * 1000, that is 30000, before rendering starts.
			mTTAd.setSlideIntervalTime(30 * 1000);
			mTTAd.render();
			mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
				@Override
				public void onAdClicked(View view, int type) {
					BannerAdListener.this.onADclick();
					//ADM上报
					PutDataUtils.putData(activity,true,SDKAdBuild.ttBannerKey);
				}

				@Override
				public void onAdShow(View view, int type) {
					//广告曝光
				}

				@Override
				public void onRenderFail(View view, String msg, int code) {
					LogTools.log( "onRenderFail" + code + "-----" + msg);
					BannerAdListener.this.onADError(code,msg);
				}

				@Override
				public void onRenderSuccess(View view, float width, float height) {
					//广告数据渲染成功回调
					LogTools.log( "onRenderFail广告渲染成功回调:" + width + "-----:" + height);
					if (view == null) {
						// A render with no view is reported as error code -1 instead of as
						// success.
						BannerAdListener.this.onADError(-1,"获取的View为null");
						return;
					}
					bannerView = view;

					BannerAdListener.this.onADSuccess();
					//ADM上报
					PutDataUtils.putData(activity,false,SDKAdBuild.ttBannerKey);
				}

			});
			mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
				@Override
				public void onShow() {

				}

				@Override
				public void onSelected(int i, String s, boolean b) {
					//用户选择不喜欢原因后，移除广告展示
					viewGroup.removeAllViews();
					if (b) {
						LogTools.log( "模版信息流sdk强制移除View");
					}
				}

				@Override
				public void onCancel() {
					LogTools.log( "模版信息流点击取消 ");
				}
			});
		}
	};
	/**
	 * GDT listener: onADReceive counts as success and as a show report.
	 */
	private UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
		@Override
		public void onADClicked() {//点击广告
			LogTools.log( "YMonADClicked");
			BannerAdListener.this.onADclick();
			//ADM上报
			PutDataUtils.putData(activity,true,SDKAdBuild.gdtBannerKey);
		}

		@Override
		public void onADClosed() {
			LogTools.log( "YMonADClosed");
			//广告关闭
			BannerAdListener.this.onADDismiss();
		}

		@Override
		public void onADExposure() {
			LogTools.log( "YMonADExposure");
		}

		@Override
		public void onADLeftApplication() {
			LogTools.log( "YMonADLeftApplication");
		}

		@Override
		public void onADReceive() {
			//接收到广告
			LogTools.log( "YMonADReceive");
			BannerAdListener.this.onADSuccess();
			//ADM上报
			PutDataUtils.putData(activity,false,SDKAdBuild.gdtBannerKey);
		}

		@Override
		public void onNoAD(AdError error) {
			LogTools.log( "YM广告错误码:" + error + "----->广告错误信息:" + error.getErrorMsg());
			// Passes the GDT error code and message straight through.
			BannerAdListener.this.onADError(error.getErrorCode(),error.getErrorMsg());
		}
	};
	/**
	 * Baidu listener: success and the show report fire on onAdShow, not on onAdReady.
	 */
	private AdViewListener bdbannerAdListener = new AdViewListener() {
		/**
		 * 广告请求成功
		 * @param adView
		 */
		@Override
		public void onAdReady(AdView adView) {
			LogTools.log( "onAdReady "+  adView );
		}

		/**
		 * 广告展示
		 * @param jsonObject
		 */
		@Override
		public void onAdShow(JSONObject jsonObject) {
			BannerAdListener.this.onADSuccess();
			//ADM上报
			PutDataUtils.putData(activity,false,SDKAdBuild.bdBannerKey);
			LogTools.log( "onAdShow " + jsonObject.toString());

		}

		/**
		 * 广告点击
		 * @param jsonObject
		 */
		@Override
		public void onAdClick(JSONObject jsonObject) {
			BannerAdListener.this.onADclick();
			//ADM上报
			PutDataUtils.putData(activity,true,SDKAdBuild.bdBannerKey);
			LogTools.log( "onAdClick ");

		}

		/**
		 * 广告请求失败
		 * @param arg0
		 */
		@Override
		public void onAdFailed(String arg0) {
			// The Baidu failure gives only a message, so the code is always passed as 0.
			BannerAdListener.this.onADError(0,"错误信息："+arg0);
			LogTools.log( "onAdFailed错误信息:" + arg0);

		}

		/**
		 * 广告关闭
		 * @param jsonObject
		 */
		@Override
		public void onAdClose(JSONObject jsonObject) {
			// The subclass hears the dismiss first, and then the view from setBDView is destroyed.
			BannerAdListener.this.onADDismiss();
			if (adView != null) {
				adView.destroy();
			}
			//广告已关闭
			LogTools.log( "onAdClose");
		}

		@Override
		public void onAdSwitch() {
			LogTools.log( "onAdSwitch");
		}
	};

	/**
	 * Each getter returns the same listener instance on every call, so repeated loads share one
	 * listener and the state it writes.
	 */
	public UnifiedBannerADListener getUnifiedBannerADListener() {
		return unifiedBannerADListener;
	}

	public TTAdNative.NativeExpressAdListener getBannerAdListener() {
		return bannerAdListener;
	}

	public AdViewListener getbdbannerAdListener() {
		return bdbannerAdListener;
	}

	public void setBDView(AdView adView){
		this.adView = adView;
	}

	public View getBannerView(){
		return this.bannerView;
	}
}
