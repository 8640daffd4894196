/*
 * Checks bill confirmation in two places: the pages that TuiGuangFragment hosts inside
 * IndexActivity, and CompleteActivity. The helpers find bills by the visible text of RecyclerView
 * rows, so a bill is identified by the amount after its label. A tap on a row's message_time view
 * confirms that bill. Only rows that are laid out are counted, which is why the Config gives the
 * screen extra height.
 */
package com.lt.flowapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lt.flowapp.activity.CompleteActivity;
import com.lt.flowapp.activity.IndexActivity;
import com.lt.flowapp.fragment.DataStatisticsFragment;
import com.lt.flowapp.fragment.ListStatisticsFragment;
import com.lt.flowapp.fragment.TuiGuangFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Confirming bills: the promotion tab 推广 (job 9) and the bills to confirm screen (job 26). */
@Config(qualifiers = "h1000dp")   // tall enough to show every bill
public class PromotionTest extends ServerTestBase {

    /** The amounts of the bills a list shows, in order. */
    private static List<String> bills(View page) {
        // Only rows currently laid out as children are read; rows scrolled off screen would be
        // missed.
        ViewGroup list = page.findViewById(R.id.recyclerView);
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : texts(list.getChildAt(i))) {
                // The label "账单金额:" is five characters, so substring(5) leaves the amount, e.g.
                // "账单金额:960.00" gives "960.00".
                if (text.startsWith("账单金额:")) amounts.add(text.substring(5));
            }
        }
        return amounts;
    }

    /** Taps 确认 on the row of the bill with that amount. */
    private static void confirm(View page, String amount) {
        ViewGroup list = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("账单金额:" + amount)) {
                // message_time is the row's confirm button.
                list.getChildAt(i).findViewById(R.id.message_time).performClick();
                return;
            }
        }
        // Fails the test when no visible row carries that amount.
        throw new AssertionError("no bill of " + amount);
    }

    /** The view of the promotion tab's page of that type. */
    private static View page(IndexActivity index, Class<? extends Fragment> type) {
        // Looks through the activity's fragments for TuiGuangFragment, then through its child
        // fragments for the requested page. The result is null until both exist and the page has a
        // view.
        for (Fragment tab : index.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TuiGuangFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) return page.getView();
                }
            }
        }
        return null;
    }

    @Test
    public void confirmedBillMovesFromPendingToConfirmed_lastOneLeavesTheEmptyView() {
        login(1, 2);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.rl_tg).performClick();
        // The pages are created after the tab switch, so both must be found before their views are
        // used.
        waitFor(() -> page(index, ListStatisticsFragment.class) != null && page(index, DataStatisticsFragment.class) != null);
        View pending = page(index, ListStatisticsFragment.class), confirmed = page(index, DataStatisticsFragment.class);
        // Both lists load from the server, each expected to hold two bills at the start.
        waitFor(() -> bills(pending).size() == 2 && bills(confirmed).size() == 2);
        assertTrue(texts(index).containsAll(Arrays.asList("待确认", "已确认")));
        assertEquals(Arrays.asList("1280.50", "960.00"), bills(pending));
        assertEquals(Arrays.asList("1560.00", "820.30"), bills(confirmed));

        confirm(pending, "1280.50");
        // A confirmed bill leaves the pending list and joins the confirmed one, so the counts move
        // from 2/2 to 1/3.
        waitFor(() -> bills(pending).size() == 1 && bills(confirmed).size() == 3);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("960.00"), bills(pending));
        assertTrue(bills(confirmed).contains("1280.50"));

        confirm(pending, "960.00");
        waitFor(() -> bills(pending).isEmpty() && bills(confirmed).size() == 4);
        // Once the last pending bill is confirmed, the page shows its no-data view instead.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void billsToConfirmScreenConfirmsOne_aBillConfirmedMeanwhileIsRefused() {
        login(1, 2);
        CompleteActivity screen = Robolectric.buildActivity(CompleteActivity.class).setup().get();
        // Both screens load the list before anything is confirmed, so the stale one still shows
        // the 960.00 bill after the first screen confirms it.
        CompleteActivity stale = Robolectric.buildActivity(CompleteActivity.class).setup().get();
        View rows = screen.getWindow().getDecorView(), staleRows = stale.getWindow().getDecorView();
        waitFor(() -> bills(rows).size() == 2 && bills(staleRows).size() == 2);
        assertTrue(texts(screen).contains("待确认"));
        assertEquals(Arrays.asList("1280.50", "960.00"), bills(rows));

        confirm(rows, "960.00");
        // Confirming on this screen finishes it once the server has answered.
        waitFor(screen::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        // A newly built screen reloads from the server, so it shows only the bill still pending.
        View next = Robolectric.buildActivity(CompleteActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> !bills(next).isEmpty());
        assertEquals(Arrays.asList("1280.50"), bills(next));

        // Confirming the same bill a second time is refused by the server with a toast, and the
        // stale screen stays open.
        confirm(staleRows, "960.00");
        waitFor(() -> "账单已确认".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
    }
}
