package com.lt.flowapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.activity.ADSplashActivity;
import com.lt.flowapp.activity.AdvertTypeActivity;
import com.lt.flowapp.activity.AdvertTypeDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The ad demos (job 15), the ad type page (job 16) and the ad library's reports to the server
 * (job 29). The ad SDKs are stand-ins: an ad is a block labelled with its network; a tap clicks it
 * and closes it.
 */
public class AdDemoTest extends ServerTestBase {
    /**
     * Set again by openDemos in each test.
     */
    private AdvertTypeActivity demos;
    private RecyclerView rows;

    private void openDemos() {
        login(1, 2);
        demos = Robolectric.buildActivity(AdvertTypeActivity.class).setup().get();
        rows = demos.findViewById(R.id.recyclerView);
    }

    /** Row i of the list, scrolled into view. */
    private View row(int i) {
        // RecyclerView only has holders for laid-out rows, so the row is scrolled in and the test
        // waits for it.
        rows.scrollToPosition(i);
        waitFor(() -> rows.findViewHolderForAdapterPosition(i) != null);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void idle() {
        // Runs the posted main-thread work, such as starting an activity or showing a dialog,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps demo row i, then the ad it shows: where the ad was and its label. */
    private String showAndTap(int i) {
        row(i).performClick();
        idle();
        String where;
        View ad;
        ADSplashActivity splash = null;
        // Robolectric only records the started intent, so the splash page is built from it here.
        if (i == 0) {
            splash = Robolectric.buildActivity(ADSplashActivity.class, shadowOf(demos).getNextStartedActivity()).setup().get();
            idle();
            where = "开屏页";
            ad = ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0);
        } else if (i == 2 || i == 5) {
            where = "页面底部";
            // Banner and native ads go into the demo page's own container. One child means each
            // new ad replaces the last.
            ViewGroup box = demos.findViewById(R.id.splash_container);
            assertEquals(1, box.getChildCount());
            ad = box.getChildAt(0);
        } else {
            where = "弹窗";
            // The other rows show their ad as the first view of a dialog's content.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ad = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        }
        // A tap clicks the ad and closes it. The splash page finishes and the dialog goes away;
        // banner and native ads stay.
        ad.performClick();
        idle();
        if (splash != null) {
            assertTrue(splash.isFinishing());
        } else if (where.equals("弹窗")) {
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // The test ad views are TextViews labelled with their network.
        return where + " " + ((TextView) ad).getText();
    }

    @Test
    public void eachOfTheSixRowsShowsItsAd_theSplashScreenClosesAfterItsAd() {
        openDemos();
        assertEquals(asList("点击展示开屏广告", "点击展示激励广告", "点击展示横幅(Banner)广告", "点击展示插屏全屏广告",
                "点击展示插屏半屏广告", "点击展示信息流广告"), asList(label(0), label(1), label(2), label(3), label(4), label(5)));
        List<String> seen = new ArrayList<>();
        // Order matters: each type's count rotates the networks. The full and half interstitial
        // rows share one count, so row 3 gets 优量汇 and row 4 gets 穿山甲.
        for (int i = 0; i < 6; i++) {
            seen.add(showAndTap(i));
        }
        // the two interstitials take turns on one rotation
        assertEquals(asList("开屏页 优量汇广告", "弹窗 优量汇广告", "页面底部 优量汇广告", "弹窗 优量汇广告",
                "弹窗 穿山甲广告", "页面底部 优量汇广告"), seen);
        // each is the row's kind of ad: the server has its show and click under that placement
        assertRecorded(asList("gdt_splash", "gdt_reward", "gdt_banner", "gdt_full", "tt_interstitial", "gdt_native"));
    }

    private String label(int i) {
        return ((TextView) row(i).findViewById(R.id.tv_leix)).getText().toString();
    }

    @Test
    public void showsAndClicksReachTheServerUnderTheirPlacementsKeys() {
        openDemos();
        // every network of each row: four, but two for the banner (优量汇 and 穿山甲 take turns)
        int[] times = {4, 4, 2, 4, 4, 4};
        for (int i = 0; i < 6; i++) {
            for (int n = 0; n < times[i]; n++) {
                showAndTap(i);
            }
        }
        // Order here does not matter, since assertRecorded compares as a TreeMap.
        List<String> keys = new ArrayList<>(asList("gdt_banner", "tt_banner"));
        for (String type : asList("splash", "reward", "full", "interstitial", "native")) {
            for (String network : asList("gdt", "tt", "ks", "bd")) {
                keys.add(network + "_" + type);
            }
        }
        assertRecorded(keys);
    }

    /** Waits until the server has recorded today one show and one click under each key, and no others. */
    private static void assertRecorded(List<String> keys) {
        // A TreeMap makes the comparison ignore key order. "1/1" is one show and one click.
        Map<String, String> expected = new TreeMap<>();
        keys.forEach(key -> expected.put(key, "1/1"));
        try {
            waitFor(() -> expected.equals(recordedToday()));
        } catch (AssertionError timedOut) {
            // Compares once more so a timeout fails with both maps in the message.
            assertEquals(expected, recordedToday());
        }
    }

    @Test
    public void theAdTypePageShowsThatTypesPictureAndText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertTypeDetailsActivity.class)
                .putExtra("type", 1).putExtra("typemessage", "激励视频");
        AdvertTypeDetailsActivity page = Robolectric.buildActivity(AdvertTypeDetailsActivity.class, intent).setup().get();
        assertEquals("激励视频", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // The description starts with eight spaces of indent.
        assertTrue(((TextView) page.findViewById(R.id.tv_message)).getText().toString().startsWith("        激励视频：激励视频顾名思义"));
        assertEquals(R.mipmap.jilishipin, shadowOf(page.findViewById(R.id.iv_image).getBackground()).getCreatedFromResId());
        page.findViewById(R.id.ig_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** Issues 9 and 14: each row's arrow flips its own description, which stays with the row when its view is reused. */
    @Test
    public void eachRowsArrowOpensAndClosesItsOwnDescription() {
        openDemos();
        row(2).performClick();   // the banner takes the bottom of the screen
        idle();
        for (int i = 0; i < 4; i++) {
            row(i).findViewById(R.id.iv_type).performClick();
        }
        // Scrolls past both ends so every row view is recycled and bound again.
        rows.scrollBy(0, 10000);   // to the end and back, as a finger does
        rows.scrollBy(0, -10000);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            states.add(state(row(i)));
        }
        // Rows 0 to 3 were opened; rows 4 and 5 were never touched.
        assertEquals(asList("open", "open", "open", "open", "closed", "closed"), states);
        assertTrue(texts(row(1)).get(1).startsWith("        激励视频："));
        // A second tap on the arrow closes the description again.
        row(0).findViewById(R.id.iv_type).performClick();
        assertEquals("closed", state(row(0)));
    }

    /** A row's description and arrow: "open", "closed", or what does not match. */
    private static String state(View row) {
        boolean shown = row.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE;
        // jt_gb goes with an open description, jt_zk with a closed one.
        int arrow = shadowOf(row.findViewById(R.id.iv_type).getBackground()).getCreatedFromResId();
        // A mismatch returns its details, so a failing assert shows the arrow and the visibility.
        return shown && arrow == R.mipmap.jt_gb ? "open" : !shown && arrow == R.mipmap.jt_zk ? "closed" : "arrow " + arrow + " shown " + shown;
    }
}
