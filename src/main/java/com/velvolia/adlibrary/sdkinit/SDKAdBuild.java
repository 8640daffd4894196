/*
 * Holds the fixed values the ad library reads: the app key and channel sent with reports, each
 * network's app id passed to its SDK's init, and each network's placement ids per ad type. It also
 * holds the report key naming each placement, spelled network_type, e.g. gdt_splash or tt_native.
 * KS ids are long values where the other networks use strings, and KS has neither a banner id nor
 * a banner key.
 */
package com.velvolia.adlibrary.sdkinit;

/**
 * 广告配置：各平台的应用id、广告位id，以及上报时区分广告位的key（placementKey）。
 * The report keys step GDT, TT, BD, KS within each ad type; the server knows each of them.
 */
public class SDKAdBuild {
    //上报用的应用key和渠道
    public static final String appKey = "flowapp01";
    public static final String appShop = "huawei";

    //应用id（初始化SDK用）
    public static final String gdtAppId = "gdt_app";
    /**
     * Each app id is the one value beside the context in its network's init holder, e.g.
     * GDTAdManagerHolder passes gdtAppId to GDTAdSdk.init.
     */
    public static final String ttAppId = "tt_app";
    public static final String bdAppId = "bd_app";
    public static final String ksAppId = "ks_app";

    //优量汇广告位id
    public static final String gdtSplashId = "gdt_splash_id";
    /**
     * GDT, TT and BD each have six placements: splash, banner, native, reward video, interstitial
     * and full-screen. A TT id is called a code id.
     */
    public static final String gdtBannerId = "gdt_banner_id";
    public static final String gdtNativeExpressId = "gdt_native_id";
    public static final String gdtRewardVideoId = "gdt_reward_id";
    public static final String gdtInterstitialId = "gdt_interstitial_id";
    public static final String gdtFullInterstitialId = "gdt_full_id";
    //穿山甲代码位id
    public static final String ttSplashCodeId = "tt_splash_id";
    public static final String ttBannerCodeId = "tt_banner_id";
    public static final String ttNativeExpressCodeId = "tt_native_id";
    public static final String ttRewardVideoCodeId = "tt_reward_id";
    public static final String ttInterstitialCodeId = "tt_interstitial_id";
    public static final String ttFullScreenVideoCodeId = "tt_full_id";
    //百度广告位id
    public static final String bdSplashId = "bd_splash_id";
    public static final String bdBannerId = "bd_banner_id";
    public static final String bdNativeExpressId = "bd_native_id";
    public static final String bdRewardVideoId = "bd_reward_id";
    public static final String bdInterstitialId = "bd_interstitial_id";
    public static final String bdFullInterstitialId = "bd_full_id";
    //快手广告位id（long）
    public static final long ksSplashId = 1000000001L;
    /**
     * KS has five placements and none for banners, matching the lack of a KS banner key below.
     */
    public static final long ksNativeExpressId = 1000000002L;
    public static final long ksRewardVideoId = 1000000003L;
    public static final long ksInterstitialId = 1000000004L;
    public static final long ksFullInterstitialId = 1000000005L;

    //上报key：开屏
    public static final String gdtSplashKey = "gdt_splash";
    public static final String ttSplashKey = "tt_splash";
    public static final String bdSplashKey = "bd_splash";
    public static final String ksSplashKey = "ks_splash";
    //上报key：横幅
    public static final String gdtBannerKey = "gdt_banner";
    public static final String ttBannerKey = "tt_banner";
    public static final String bdBannerKey = "bd_banner";
    //上报key：激励视频
    public static final String gdtRewardKey = "gdt_reward";
    public static final String ttRewardKey = "tt_reward";
    public static final String bdRewardKey = "bd_reward";
    public static final String ksRewardKey = "ks_reward";
    //上报key：全屏
    public static final String gdtFullKey = "gdt_full";
    /**
     * Full-screen and interstitial shows are reported under separate keys, just as they have
     * separate placement ids above.
     */
    public static final String ttFullKey = "tt_full";
    public static final String bdFullKey = "bd_full";
    public static final String ksFullKey = "ks_full";
    //上报key：插屏
    public static final String gdtInterstitialKey = "gdt_interstitial";
    public static final String ttInterstitialKey = "tt_interstitial";
    public static final String bdInterstitialKey = "bd_interstitial";
    public static final String ksInterstitialKey = "ks_interstitial";
    //上报key：信息流
    public static final String gdtNativeKey = "gdt_native";
    public static final String ttNativeKey = "tt_native";
    public static final String bdNativeKey = "bd_native";
    public static final String ksNativeKey = "ks_native";
}
