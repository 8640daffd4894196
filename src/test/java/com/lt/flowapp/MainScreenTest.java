/*
 * Checks the main screen's four bottom tabs, the page set after the activity is recreated, the
 * smaller layout for role 3, and the double back press that exits. TABS, LABELS and PAGES are
 * parallel arrays indexed by tab position. Tapping TABS[i] must show PAGES[i] and no other page's
 * text in the fragment container, and must colour LABELS[i] blue while the other labels stay grey.
 * tap clicks, drains the main looper so fragment transactions run, then reads the container's
 * texts. back sends only a key-down event.
 */
package com.lt.flowapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.activity.ContractActivity;
import com.lt.flowapp.activity.IndexActivity;
import com.lt.flowapp.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;

/** The main screen: its tabs by role, and leaving it with back. */
public class MainScreenTest extends ServerTestBase {
    private static final int[] TABS = {R.id.rl_home, R.id.rl_qd, R.id.rl_tg, R.id.rl_personal};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_subsidy, R.id.tv_tg, R.id.tv_personal};
    /** A text that only each tab's page shows. */
    private static final String[] PAGES = {"媒体库", "昨日曝光量（次）", "待确认", "版本更新"};

    @Test
    public void theFourTabsSwitch() {
        login(1, 2);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Visits every tab and then returns to the first, so switching back to a page that already
        // exists is checked too.
        for (int tab : new int[]{0, 1, 2, 3, 0}) {
            List<String> shown = tap(index, TABS[tab]);
            for (int page = 0; page < PAGES.length; page++) {
                assertEquals(PAGES[page] + " after tab " + tab, page == tab, shown.contains(PAGES[page]));
                // 0xFF0094E1 is the selected colour and 0xFF666666 the colour of the others; after
                // tab 2, for example, label 2 must be blue and labels 0, 1 and 3 grey.
                assertEquals(page == tab ? 0xFF0094E1 : 0xFF666666, ((TextView) index.findViewById(LABELS[page])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void aRecreatedMainScreenHasOnePageATab() {
        login(1, 2);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Waits for the home list to fill, so the recreation happens with a page already added.
        waitFor(() -> ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getChildCount() > 0);
        controller.recreate();   // as on rotation
        IndexActivity index = controller.get();
        // Idles so that restored fragments and any fragment added again in onCreate are both
        // attached before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one HomeFragment means the recreated activity did not add a second copy over the
        // restored one.
        assertEquals(1, index.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        // A home page left visible under the second tab would put its 媒体库 text into the container.
        assertFalse(tap(index, TABS[1]).contains(PAGES[0]));
    }

    @Test
    public void roleThreeHasNoPromotionTabAndManagesContractsInMyTab() {
        login(3, 3);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // GONE, not INVISIBLE, so the promotion tab takes no space and none of its label text
        // stays on screen.
        assertEquals(View.GONE, index.findViewById(R.id.rl_tg).getVisibility());
        assertFalse(texts(index).contains("推广"));

        List<String> shown = tap(index, R.id.rl_personal);
        assertTrue(shown.contains("合同管理"));
        // Income and withdrawal entries must all be absent from the personal page for this role.
        for (String hidden : new String[]{"收益明细", "会员中心", "提现", "明细"}) {
            assertFalse(hidden, shown.contains(hidden));
        }
        index.findViewById(R.id.rl_anqgl).performClick();
        assertEquals(ContractActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        login(1, 2);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        back(index);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());

        // The second press within 2 s finishes every screen and ends the process.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch can check that it was 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(index);
            // Reached only if the second press returned without calling exit.
            fail("back twice did not leave");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally so later tests run without this manager even when an assertion
            // fails.
            System.setSecurityManager(null);
        }
        // Holds because the screens are finished before exit is attempted.
        assertTrue(index.isFinishing());
    }

    /** Taps a tab and returns the texts its page shows. */
    private static List<String> tap(IndexActivity index, int tab) {
        index.findViewById(tab).performClick();
        // The click's fragment transaction is posted to the main looper; without idling, the
        // container would still hold the old page.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(index.findViewById(R.id.fragment_container));
    }

    private static void back(IndexActivity index) {
        // Only ACTION_DOWN is sent; no matching up event follows.
        index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
