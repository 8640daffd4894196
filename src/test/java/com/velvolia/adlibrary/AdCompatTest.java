/*
 * Drives the five ad wrapper classes through the ad SDK classes under adsdk with Robolectric, the
 * way the app calls them. Each load helper wires a listener that writes its callback names into
 * the shared heard list and calls showAd on success, then idles the main looper so the posted load
 * answer runs. A tap then empties heard into one string, which begins with the ad's network label.
 * Every load takes the next network in a daily rotation, so each expected list spells out that
 * order. The container is rebuilt for each test, and the failLoads switch is reset after each
 * test.
 */
package com.velvolia.adlibrary;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvolia.adlibrary.interfaces.BannerAdCompat;
import com.velvolia.adlibrary.interfaces.NativeExpressAdCompat;
import com.velvolia.adlibrary.interfaces.RewardVideoCompat;
import com.velvolia.adlibrary.interfaces.SplashAdCompat;
import com.velvolia.adlibrary.interfaces.UnifiedInterstitialCompat;
import com.velvolia.adlibrary.listener.BannerAdListener;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.velvolia.adlibrary.listener.RewardVideoAdListener;
import com.velvolia.adlibrary.listener.SplashAdListener;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;
import com.velvolia.adlibrary.sdkutil.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import adsdk.AdStandIn;

/**
 * The five ad types as the app uses them: new X(activity) → initViewGroup(container) → loadAd →
 * onADSuccess → showAd; the four SDKs are started by MyApplication. Each load takes the next
 * network; the stand-in ad is labelled with its network.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCompatTest {
    /**
     * A fresh plain Activity for each test, which gives the ads a window to attach to.
     */
    private Activity activity;
    /**
     * The ad container shown as the activity's content; views added to it get attached to the
     * window, which fires the ads' shown callbacks.
     */
    private FrameLayout container;
    /**
     * Callback names in arrival order; tap clears it, so it spans one load and its tap.
     */
    private final List<String> heard = new ArrayList<>();

    @BeforeClass
    public static void reportsGoNowhere() throws Exception {
        // Show/click reports must not reach the code's fixed address: a local port nobody listens on.
        if (System.getProperty("flowapp.server") == null) {
            // Port 0 picks a free port, and the socket is closed straight away, so nothing listens
            // there. A flowapp.server value that is already set is kept.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("flowapp.server", "http://127.0.0.1:" + socket.getLocalPort());
            }
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // failLoads is static and would make every load in later tests fail if left true.
        AdStandIn.failLoads = false;
    }

    @Test
    public void splashTakesTheNetworksInTurnAndATapClicksAndCloses() {
        List<String> seen = new ArrayList<>();
        // Five loads over four networks: the fifth wraps back to the first.
        for (int n = 0; n < 5; n++) {
            // Clears the previous splash so tapInContainer finds exactly one child.
            container.removeAllViews();
            loadSplash();
            seen.add(tapInContainer());
        }
        assertEquals(asList("优量汇广告 success click dismiss", "穿山甲广告 success click dismiss",
                "快手广告 success click dismiss", "百度广告 success click dismiss",
                "优量汇广告 success click dismiss"), seen);
    }

    @Test
    public void bannerAlternatesGdtAndPangle() {
        List<String> seen = new ArrayList<>();
        // No clearing between loads: the one-child check in tapInContainer holds only if the
        // earlier banner left the container when it closed.
        for (int n = 0; n < 3; n++) {
            loadBanner();
            seen.add(tapInContainer());
        }
        // Pangle's close is its dislike callback, which clears the container without a dismiss.
        assertEquals(asList("优量汇广告 success click dismiss", "穿山甲广告 success click",
                "优量汇广告 success click dismiss"), seen);
    }

    @Test
    public void nativeAdsReplaceEachOtherInTheContainer() {
        List<String> seen = new ArrayList<>();
        for (int n = 0; n < 4; n++) {
            loadNative();
            // Each refresh leaves one ad, also Pangle's (issue 9: TTNativeExpressAd piled them up).
            seen.add(tapInContainer());
        }
        assertEquals(asList("优量汇广告 success click dismiss", "穿山甲广告 success click",
                "快手广告 success click dismiss", "百度广告 success click dismiss"), seen);
    }

    @Test
    public void rewardVideoOpensAndRewardsOnEveryNetwork() {
        List<String> seen = new ArrayList<>();
        for (int n = 0; n < 4; n++) {
            // Reward video uses no container; the ad opens in a dialog, so the tap goes through
            // tapInDialog.
            loadReward();
            seen.add(tapInDialog());
        }
        // Kuaishou's click reaches onADclick like the others' (issue 9).
        assertEquals(asList("优量汇广告 success click reward dismiss", "穿山甲广告 success click reward dismiss",
                "快手广告 success click reward dismiss", "百度广告 success click reward dismiss"), seen);
    }

    @Test
    public void interstitialHalfAndFullScreenOpenOnEveryNetwork() {
        List<String> seen = new ArrayList<>();
        for (int n = 0; n < 8; n++) {
            // Loads 0 to 3 are half screen and 4 to 7 full screen, each run going through the four
            // networks; that is why the expected list is built twice.
            loadInterstitial(n >= 4);
            seen.add(tapInDialog());
        }
        List<String> expected = new ArrayList<>();
        for (int n = 0; n < 2; n++) {
            expected.addAll(asList("优量汇广告 success click dismiss", "穿山甲广告 success click dismiss",
                    "快手广告 success click dismiss", "百度广告 success click dismiss"));
        }
        assertEquals(expected, seen);
    }

    @Test
    public void aNewDayStartsTheRotationOver() {
        // Two loads move the rotation on to its third network (快手).
        loadSplash();
        loadSplash();
        // An earlier recorded day makes the next load count as a new day, so it starts at the
        // first network again instead of 快手.
        activity.getSharedPreferences("adlibrary", Context.MODE_PRIVATE).edit()
                .putLong("recordedTime", 20000101L).commit();
        List<String> seen = new ArrayList<>();
        for (int n = 0; n < 2; n++) {
            container.removeAllViews();
            loadSplash();
            seen.add(label((TextView) container.getChildAt(0)));
        }
        assertEquals(asList("优量汇广告", "穿山甲广告"), seen);
        // After the restart the stored day equals the current one again.
        assertEquals(UIUtils.currentTime(), UIUtils.getRecordedTime(activity));
    }

    @Test
    public void aFailedLoadReachesOnADErrorOnEveryNetwork() {
        AdStandIn.failLoads = true;
        // With failLoads on, each load gives one onADError and never success. Each of the four
        // rounds loads four ads, and the first two rounds also load a banner: 4 × 4 + 2 = 18
        // errors.
        for (int n = 0; n < 4; n++) {
            loadSplash();
            loadNative();
            loadReward();
            // Alternates half and full screen: odd rounds are full.
            loadInterstitial(n % 2 == 1);
            if (n < 2) loadBanner();
        }
        List<String> errors = new ArrayList<>();
        for (int n = 0; n < 18; n++) errors.add("error");
        assertEquals(errors, heard);
        // A failed load adds nothing to the container.
        assertEquals(0, container.getChildCount());
    }

    private void loadSplash() {
        SplashAdCompat splash = new SplashAdCompat(activity);
        splash.initViewGroup(container);
        splash.loadAd(new SplashAdListener() {
            @Override
            public void onADSuccess() {
                heard.add("success");
                // showAd is called only once onADSuccess has arrived, as in the app.
                splash.showAd();
            }

            @Override
            public void onADError(int type, String e) {
                heard.add("error");
            }

            @Override
            public void onADDismiss() {
                heard.add("dismiss");
            }

            @Override
            public void onADclick() {
                heard.add("click");
            }
        });
        // The load answer is posted to the main looper. Without idling, success would not arrive
        // before the tap.
        idle();
    }

    private void loadBanner() {
        BannerAdCompat banner = new BannerAdCompat(activity);
        banner.initViewGroup(container);
        banner.loadAd(new BannerAdListener() {
            @Override
            public void onADSuccess() {
                heard.add("success");
                banner.showAd();
            }

            @Override
            public void onADclick() {
                heard.add("click");
            }

            @Override
            public void onADError(int code, String errorMsg) {
                heard.add("error");
            }

            @Override
            public void onADDismiss() {
                heard.add("dismiss");
            }
        });
        idle();
    }

    private void loadNative() {
        NativeExpressAdCompat nativeAd = new NativeExpressAdCompat(activity);
        nativeAd.initViewGroup(container);
        nativeAd.loadAd(new NativeExpressAdListener() {
            @Override
            public void onADclick() {
                heard.add("click");
            }

            @Override
            public void onADDismiss() {
                heard.add("dismiss");
            }

            @Override
            public void onADSuccess() {
                heard.add("success");
                nativeAd.showAd();
            }

            @Override
            public void onADError(int code, String msg) {
                heard.add("error");
            }
        });
        idle();
    }

    private void loadReward() {
        RewardVideoCompat reward = new RewardVideoCompat(activity);
        reward.loadAd(new RewardVideoAdListener() {
            @Override
            public void onADDismiss() {
                heard.add("dismiss");
            }

            @Override
            public void onADSuccess() {
                heard.add("success");
                reward.showAd();
            }

            @Override
            public void onADError(int code, String msg) {
                heard.add("error");
            }

            @Override
            public void onADReward(boolean transId) {
                heard.add("reward");
            }

            @Override
            public void onADclick() {
                heard.add("click");
            }
        });
        idle();
    }

    private void loadInterstitial(boolean full) {
        UnifiedInterstitialCompat interstitial = new UnifiedInterstitialCompat(activity);
        // The screen mode is set before loadAd.
        interstitial.initWhetherFull(full);
        interstitial.loadAd(new UnifiedInterstitialADListeners() {
            @Override
            public void onADSuccess() {
                heard.add("success");
                interstitial.showAd();
            }

            @Override
            public void onADError(int i, String s) {
                heard.add("error");
            }

            @Override
            public void onADDismiss() {
                heard.add("dismiss");
            }

            @Override
            public void onADclick() {
                heard.add("click");
            }
        });
        idle();
    }

    /** The one ad in the container, tapped: its label and what the listener heard. */
    private String tapInContainer() {
        // Exactly one ad must be present, or the tap would hit an old or wrong view.
        assertEquals(1, container.getChildCount());
        return tap((TextView) container.getChildAt(0));
    }

    /** The ad opened in a dialog, tapped: its label and what the listener heard; the dialog closes. */
    private String tapInDialog() {
        // The most recent dialog is the ad just opened by showAd.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String seen = tap((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // The tap runs the click and then dismisses the dialog, so it must no longer be showing.
        assertTrue(!dialog.isShowing());
        return seen;
    }

    private String tap(TextView ad) {
        // The click and close run at once; the idle then runs callbacks they posted.
        ad.performClick();
        idle();
        // For example, label "百度广告" and heard [success, click, dismiss] give "百度广告 success click
        // dismiss". success comes first because it was heard during the load.
        String seen = label(ad) + " " + String.join(" ", heard);
        // Cleared so the next load and tap start from an empty list.
        heard.clear();
        return seen;
    }

    private static String label(TextView ad) {
        return ad.getText().toString();
    }

    private static void idle() {
        // Runs every task waiting on the main looper, which is where the ad callbacks are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
