/*
 * Loads either a full-screen video ad or an interstitial ad through the KsAdSDK load manager,
 * chosen by the flag initWhetherFull sets. loadAd reads the flag to pick the slot id and the load
 * call, and stores the listener. showAd reads the same flag to take the matching ad object from
 * the listener and play it in this activity. destroy does nothing here.
 */
package com.velvolia.adlibrary.initad;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.velvolia.adlibrary.initipc.AdUnifiedInterstitialIpc;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;
import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.UIUtils;

public class KSUnifiedInterstitialAd extends AdUnifiedInterstitialIpc {
    private Activity activity;
    private UnifiedInterstitialADListeners listener;
    private boolean whetherFull;
    public KSUnifiedInterstitialAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void initWhetherFull(boolean whetherFull) {
        this.whetherFull = whetherFull;//在调用loadAd方法前设置
    }

    @Override
    public void loadAd(UnifiedInterstitialADListeners listener) {
        listener.setActivity(activity);
        listener.setWhetherFull(whetherFull);
        this.listener = listener;
        // Slot ids here are long values. For example, whetherFull true picks the full-screen id
        // and the full-screen video load; false picks the interstitial id and the interstitial
        // load.
        long apid = whetherFull?SDKAdBuild.ksFullInterstitialId:SDKAdBuild.ksInterstitialId;
        KsScene scene = new KsScene.Builder(apid).setBackUrl("ksad://returnback").build();
        if (whetherFull){
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, listener.getKSFullScreenVideoAdListener());
        }else {
            KsAdSDK.getLoadManager().loadInterstitialAd(scene, listener.getksInterstitialAdListener());
        }

        int numberAds = UIUtils.getInterstitialLoadCount(activity);
        ++numberAds;
        UIUtils.setInterstitialLoadCount(activity,numberAds);
    }

    @Override
    public void showAd() {
        if (listener == null){
            return;
        }
        // The flag must still match the one used at load time; otherwise the other kind's ad
        // object is read from the listener.
        if (whetherFull){
            KsFullScreenVideoAd mFullScreenVideoAd = listener.getKSFullScreenVideoAd();
            if (mFullScreenVideoAd == null) return;
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            mFullScreenVideoAd.showFullScreenVideoAd(activity,config);
        }else {
            KsInterstitialAd mKsInterstitialAd = listener.getmKsInterstitialAd();
            if (mKsInterstitialAd == null) return;
            // Unlike the full-screen branch, the interstitial play config turns video sound on.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true).build();
            mKsInterstitialAd.showInterstitialAd(activity,config);
        }

    }
}
