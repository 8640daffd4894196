/* Stand-in for Kuaishou's ad loader: each load answers with one placeholder ad (see adsdk.AdStandIn). */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import adsdk.AdStandIn;

public class KsLoadManager {
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        AdStandIn.answer("快手", () -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()), listener::onError);
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        AdStandIn.answer("快手", () -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())), listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdStandIn.answer("快手", () -> listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd())),
                listener::onError);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        AdStandIn.answer("快手", () -> listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd())),
                listener::onError);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        AdStandIn.answer("快手", () -> listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd())),
                listener::onError);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);

        void onRequestResult(int adNumber);
    }
}
