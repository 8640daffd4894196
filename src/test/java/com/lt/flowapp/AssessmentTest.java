/*
 * Drives the income-estimate screen under Robolectric. Each test logs in, waits for the ad types
 * from the server, ticks types, fills the user and daily-active fields and submits, then reads a
 * result table as joined text rows. The tests cover the computed figures, a table scrolled away
 * and back, and the refusal toasts.
 */
package com.lt.flowapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.activity.AssessmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Income estimate (job 14): the types from the server, the two result tables, the refusals. The
 * lists sit in a ScrollView; each lays out the rows that fit the height left, so a tall screen shows all.
 */
public class AssessmentTest extends ServerTestBase {
    private AssessmentActivity screen;
    private RecyclerView types;

    private void openEstimate() {
        login(1, 2);
        screen = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
        types = screen.findViewById(R.id.recyclerView0);
        waitFor(() -> types.getChildCount() > 0);
    }

    private void tick(int type) {
        // type is a child index, equal to the adapter position only while the list has not
        // scrolled.
        types.getChildAt(type).findViewById(R.id.check).performClick();
    }

    private void estimate(String users, String actives) {
        ((EditText) screen.findViewById(R.id.et_yonghus)).setText(users);
        ((EditText) screen.findViewById(R.id.et_rihuo)).setText(actives);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    /** A result table, a row a line, its cells joined by "|". */
    private List<String> table(int id) {
        RecyclerView table = screen.findViewById(id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            rows.add(String.join("|", texts(table.getChildAt(i))));
        }
        return rows;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void typesAndDailyActivesGiveTheHighAndLowYieldTables() {
        openEstimate();
        assertEquals(asList("开屏广告", "横幅广告", "激励视频", "插屏广告", "信息流广告"), texts(types));
        tick(0);
        tick(2);
        estimate("10000", "2000");
        // The low table's 13 rows are the title, the header, ten figure rows and the total;
        // waiting for all of them means the result is fully laid out.
        waitFor(() -> table(R.id.hideyieldlistview).size() == 13);

        // Splash: 2000 × 1 = 2000 requests, and 90% fill gives 1800 shows; 1800 / 1000 × 15 =
        // 27.00 a day, × 30 = 810.00, × 365 = 9855.00. Reward: 4000 × 85% = 3400, × 40 / 1000 =
        // 136.00, then 4080.00 and 49640.00. Total 59495.00.
        assertEquals(asList("高收益", "广告位置|开屏广告|激励视频", "日活|2000|2000", "单价（元）|15.00|40.00", "频次|1|2",
                "请求次数|2000|4000", "CPM数量|1.80|3.40", "填充率|90%|85%", "曝光次数|1800|3400", "日收益|27.00|136.00",
                "月收益|810.00|4080.00", "年度收益|9855.00|49640.00", "总收益|59495.00"), table(R.id.highyieldlistview));
        List<String> low = table(R.id.hideyieldlistview);
        // Only the title, header, yearly and total rows are checked: 3504 + 8760 = 12264.
        assertEquals(asList("低收益", "广告位置|开屏广告|激励视频", "年度收益|3504.00|8760.00", "总收益|12264.00"),
                asList(low.get(0), low.get(1), low.get(11), low.get(12)));
    }

    /** Issue 9: on a phone's screen the table scrolls; a row bound again shows only its own cells. */
    @Test
    @Config(qualifiers = "h800dp")
    public void aResultTableScrolledDownAndBackShowsItsRowsOnce() {
        openEstimate();
        tick(0);
        estimate("10000", "2000");
        RecyclerView high = screen.findViewById(R.id.highyieldlistview);
        waitFor(() -> high.getChildCount() > 0);
        // At 800dp fewer than 13 rows fit, so scrolling to the last row and back to the first
        // makes the list rebind reused views.
        assertTrue(high.getChildCount() < 13);
        for (int end : new int[]{12, 0}) {
            high.scrollToPosition(end);
            waitFor(() -> high.findViewHolderForAdapterPosition(end) != null);
        }
        List<String> top = asList("高收益", "广告位置|开屏广告", "日活|2000", "单价（元）|15.00", "频次|1", "请求次数|2000");
        // The visible rows must be the first ones in order with one cell per ticked type, so cells
        // kept from an earlier binding fail this.
        assertEquals(top.subList(0, high.getChildCount()), table(R.id.highyieldlistview));
    }

    @Test
    public void emptyFieldsActivesAboveUsersAndNoTypeAreRefused() {
        openEstimate();
        String[][] cases = {{"", "100", "请填写用户数"}, {"1000", "", "请填写日活量"},
                {"1000", "2000", "日活量不能大于用户数"}, {"1000", "100", "请选择广告类型"}};
        for (String[] c : cases) {
            estimate(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // A second tick on the same type unticks it, so the request is refused again and the high
        // table stays empty.
        tick(1);
        tick(1);
        estimate("1000", "100");
        assertEquals("请选择广告类型", ShadowToast.getTextOfLatestToast());
        assertEquals(0, table(R.id.highyieldlistview).size());
    }
}
