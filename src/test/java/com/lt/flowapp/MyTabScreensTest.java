/*
 * Opens the screens reached from the main screen's personal tab and checks what they load from the
 * test server: notices with paging and pull-to-refresh, monthly income records, withdrawal, bills
 * by state and month, companies, contracts and the ranking. myTab logs in and waits until the tab
 * shows the user's phone. open then builds whichever screen the clicked row started, using that
 * row's intent. Paged lists are driven by real touch drags, and settle advances the main looper in
 * 100 ms steps until the refresh layout is at rest and a condition holds. Expected rows are often
 * built with post from the same server queries the screens use, so the assertions follow the
 * server's data.
 */
package com.lt.flowapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lt.flowapp.activity.ContractActivity;
import com.lt.flowapp.activity.IndexActivity;
import com.lt.flowapp.activity.MessageAct;
import com.lt.flowapp.activity.MoneyListAct;
import com.lt.flowapp.activity.MymasterActivity;
import com.lt.flowapp.activity.RankingActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The screens the my tab opens: notices, income details, withdrawal, my orders, companies,
 * contracts, ranking. A tall screen, so every row of a list is laid out and shown.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class MyTabScreensTest extends ServerTestBase {

    @Test
    public void noticesFirstPageLoadMoreAndRefresh() throws Exception {
        Activity notices = open(myTab(1, 2), R.id.rl_xitxx);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        View pull = notices.findViewById(R.id.refreshLayout);
        // The first page holds 10 notices; the tall screen lets all of them be laid out as
        // children.
        waitFor(() -> list.getChildCount() == 10);
        assertTrue(texts(notices).containsAll(Arrays.asList("系统升级通知", "账号安全提醒")));
        // This notice belongs to the second page, so it is not shown yet.
        assertFalse(texts(notices).contains("百度广告源调整"));

        drag(pull, -1200);   // load-more: the next page joins the list
        // Going from 10 to 12 rows means the second page held 2 notices and was appended.
        settle(pull, () -> list.getChildCount() == 12);
        assertTrue(texts(notices).containsAll(Arrays.asList("系统升级通知", "百度广告源调整", "欢迎使用流量宝")));
        drag(pull, -1200);   // past the last page: the list stays
        // Only waits for the layout to come to rest; the condition is always true.
        settle(pull, () -> true);
        // The adapter count, unlike the child count, shows that nothing was added or cleared after
        // the last page.
        assertEquals(12, list.getAdapter().getItemCount());

        drag(pull, 1200);    // refresh: back to the first page
        // The refresh replaces the 12 rows with the first page's 10 instead of adding to them.
        settle(pull, () -> list.getChildCount() == 10);
        assertFalse(texts(notices).contains("欢迎使用流量宝"));
        assertTrue(texts(notices).contains("系统升级通知"));
    }

    @Test
    public void noticesRefreshAfterARefusedFirstLoadAndRetryARefusedPage() throws Exception {
        login(9, 2);   // no such user: the first load is refused
        Activity notices = Robolectric.buildActivity(MessageAct.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        View pull = notices.findViewById(R.id.refreshLayout), empty = notices.findViewById(R.id.rl_nodata);
        // A refused first load shows the empty view instead of a list.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        login(1, 2);
        drag(pull, 1200);    // refresh: the first page takes the empty view's place
        settle(pull, () -> list.getChildCount() == 10);
        assertEquals(View.GONE, empty.getVisibility());

        login(9, 2);
        // Clears earlier toasts so the wait below sees only the toast from this load-more.
        ShadowToast.reset();
        drag(pull, -1200);   // a refused load-more keeps the list
        settle(pull, () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The first page's rows stay and the empty view stays hidden.
        assertEquals(View.GONE, empty.getVisibility());
        login(1, 2);
        drag(pull, -1200);   // and the next one asks for the same page
        settle(pull, () -> list.getChildCount() == 12);
    }

    @Test
    public void incomeDetailsRefreshAfterARefusedFirstLoad() throws Exception {
        login(9, 2);
        Activity details = Robolectric.buildActivity(MoneyListAct.class).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        View pull = details.findViewById(R.id.refreshLayout), empty = details.findViewById(R.id.rl_nodata);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        login(1, 2);
        drag(pull, 1200);
        // 5 is the number of records the current month holds for user 1, as the next test lists
        // them.
        settle(pull, () -> amounts(list).size() == 5);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void incomeDetailsOfThisMonthThenAnotherMonth() throws Exception {
        Activity details = open(myTab(1, 2), R.id.tv_mingxi);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The label is in YearMonth's year, dash, two-digit month form.
        assertEquals(YearMonth.now().toString(), text(details, R.id.tv_time));
        // Incomes carry a plus sign and withdrawals a minus sign, matching the 收入 and 提现 labels
        // checked next.
        assertEquals(sorted("+520.60", "-300.00", "+486.20", "+610.00", "-900.00"), amounts(list));
        assertTrue(texts(details).containsAll(Arrays.asList("收入", "提现")));

        YearMonth last = YearMonth.now().minusMonths(1);
        details.findViewById(R.id.rl_time).performClick();
        // The time row opens the picker; confirming a month sends a new request for it.
        pickMonth(last);
        waitFor(() -> amounts(list).size() == 3);
        assertEquals(last.toString(), text(details, R.id.tv_time));
        assertEquals(sorted("+1560.00", "-1200.00", "+980.40"), amounts(list));

        details.findViewById(R.id.rl_time).performClick();   // a month without records
        // A month the server has no records for.
        pickMonth(YearMonth.of(2020, 1));
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_nodata).getVisibility());
        // An empty month gives both the empty view and a toast.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalIsRecordedAndItsDialogClosesTheScreen() throws Exception {
        Activity withdraw = open(myTab(1, 2), R.id.btn_kait);
        // The balance and the withdrawable amount in the hint both come from the server's record
        // for user 1.
        assertEquals("￥12680.5", text(withdraw, R.id.tv_phone));
        EditText amount = withdraw.findViewById(R.id.inputPasNum);
        assertEquals("可提现11400（元）", amount.getHint().toString());

        amount.setText("500");
        withdraw.findViewById(R.id.btnSubmit).performClick();
        // The confirmation dialog appears only after the server accepts the request.
        waitFor(() -> sureDialog() != null);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        AlertDialog sure = sureDialog();
        assertEquals("提现申请成功", shadowOf(sure).getTitle().toString());
        // The refused withdrawal in the next test leaves moneystx at 1200; the 500 withdrawn here
        // raises it to 1700.
        assertEquals(1700.0, user(1).get("moneystx").getAsDouble(), 0);

        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // 我知道了
        // Idles so the button's click and the finish it leads to are run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withdrawalRefusesAnEmptyAmountAndMoreThanTheBalance() throws Exception {
        Activity withdraw = open(myTab(1, 2), R.id.btn_kait);
        withdraw.findViewById(R.id.btnSubmit).performClick();
        // An empty field is refused locally, so the toast is there right after the click.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.inputPasNum)).setText("20000");
        withdraw.findViewById(R.id.btnSubmit).performClick();
        // 20000 exceeds the withdrawable 11400; the refusal arrives after a wait, and no
        // confirmation dialog is shown.
        waitFor(() -> "超出可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(sureDialog());
        assertFalse(withdraw.isFinishing());
        assertEquals(1200.0, user(1).get("moneystx").getAsDouble(), 0);
    }

    @Test
    public void myOrdersEachTabListsItsStateForTheMonth() throws Exception {
        FragmentActivity orders = (FragmentActivity) open(myTab(1, 2), R.id.rl_yifh);   // 待审核
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Opened from this row, the pager starts on tab 1.
        assertEquals(1, pager.getCurrentItem());
        // states and billstate are indexed by tab: tab 0 lists billstate 4 as 待开票, tab 1 lists 7
        // as 待审核 and tab 2 lists 8 as 已提现.
        String[] states = {"待开票", "待审核", "已提现"};
        int[] billstate = {4, 7, 8};
        // Starts with tab 1, which is already selected, then visits tabs 0 and 2.
        for (int tab : new int[]{1, 0, 2}) {
            ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab)).getChildAt(0)).getChildAt(tab).performClick();
            // A page is found by its fragment's type argument, not by its position in the pager.
            View page = page(orders, tab);
            waitFor(() -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildCount() > 0);
            assertEquals(tab, pager.getCurrentItem());
            // Each page shows the month first, then four texts for each bill.
            List<String> expected = new ArrayList<>(Collections.singletonList(YearMonth.now().toString()));
            // Each bill from the same billkpList query adds its state, then 媒体名称:, 账单金额: and 账单时间:
            // with its values; a bill of 1560.00, for example, adds 账单金额:1560.00.
            for (JsonElement bill : post("billkpList", "userId=1&billstate=" + billstate[tab] + "&timemon=" + YearMonth.now()).getAsJsonArray("data")) {
                JsonObject b = bill.getAsJsonObject();
                expected.addAll(Arrays.asList(states[tab], "媒体名称:" + b.get("appName").getAsString(),
                        "账单金额:" + b.get("billamount").getAsString(), "账单时间:" + b.get("billdata").getAsString()));
            }
            assertEquals(expected, texts(page));
        }
        // Tab 0 holds a 1560.00 bill this month, so the loop above did not compare an empty list.
        assertTrue(texts(page(orders, 0)).contains("账单金额:1560.00"));
    }

    @Test
    public void myOrdersOfAnotherMonthAndOfAMonthWithout() throws Exception {
        FragmentActivity orders = (FragmentActivity) open(myTab(1, 2), R.id.rl_daifh);
        View page = page(orders, 0);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // This month holds one bill on tab 0.
        waitFor(() -> list.getChildCount() == 1);
        page.findViewById(R.id.rl_time).performClick();
        pickMonth(YearMonth.now().minusMonths(1));
        waitFor(() -> texts(list).contains("媒体名称:天气通"));
        assertTrue(texts(list).contains("账单金额:820.30"));
        // Last month also holds one bill on this tab: 天气通, for 820.30.
        assertEquals(1, list.getChildCount());

        page.findViewById(R.id.rl_time).performClick();
        pickMonth(YearMonth.of(2020, 1));
        waitFor(() -> list.getChildCount() == 0);
        // With no bills the page shows its own empty view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void companiesList() throws Exception {
        Activity companies = open(myTab(1, 2), R.id.rl_liuliangzhu);
        RecyclerView list = companies.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // Each company row shows its name and then its creation time.
        assertEquals(Arrays.asList("北京流量宝科技有限公司", "2022-11-08 09:30:00", "星河网络科技有限公司", "2023-02-16 14:20:00"), texts(list));
        assertEquals("流量主", text(companies, R.id.tv_name));
    }

    @Test
    public void contractsList() throws Exception {
        Activity contracts = open(myTab(3, 3), R.id.rl_anqgl);
        RecyclerView list = contracts.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("合同管理", text(contracts, R.id.tv_name));
        List<String> shown = texts(list);
        // The row count is checked apart from the texts, which are compared as a set rather than
        // in order.
        assertEquals(2, list.getChildCount());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("媒体名称：书香小说", "上海书香文化传媒有限公司",
                "北京流量宝科技有限公司", "2023-07-01", "星河网络科技有限公司", "2024-01-01")));
    }

    @Test
    public void rankingOfLastMonth() throws Exception {
        Activity ranking = open(myTab(1, 2), R.id.rl_paihangb);
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The three header texts come first, then the rank, the app name and placementShow for
        // each app.
        List<String> expected = new ArrayList<>(Arrays.asList("排名", "APP名称", "流量"));
        int rank = 0;
        for (JsonElement app : post("selectRankingList", "userId=1").getAsJsonArray("data")) {
            // Ranks start at 1 and follow the order in which the server lists the apps.
            expected.addAll(Arrays.asList("" + ++rank, app.getAsJsonObject().get("appName").getAsString(),
                    app.getAsJsonObject().get("placementShow").getAsString()));
        }
        assertEquals(expected, texts(list));
        // The first app after the header (indices 3 to 5) is ranked 1, with 54000.
        assertEquals(Arrays.asList("1", "流量宝", "54000"), texts(list).subList(3, 6));
    }

    @Test
    public void listsShowTheServersRefusal() {
        login(9, 3);   // no such user
        // Each screen is built directly, without the tab, and must show both the empty view and
        // the server's refusal.
        for (Class<? extends Activity> screen : Arrays.asList(MessageAct.class, MoneyListAct.class, MymasterActivity.class,
                ContractActivity.class, RankingActivity.class)) {
            Activity list = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> list.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
            assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        }
    }

    // ---- helpers ----

    /** The app's one wait dialog is static: don't leave one of this test's screens to the next test. */
    /** Logs in and opens the main screen's my tab, once it shows the user. */
    private static IndexActivity myTab(int uid, int roleId) {
        login(uid, roleId);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Idles so the first page is added before the tab switch.
        shadowOf(Looper.getMainLooper()).idle();
        index.findViewById(R.id.rl_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView phone = index.findViewById(R.id.tv_phone);
        // The phone text is filled from the server's answer, so its arrival marks the tab as
        // ready.
        waitFor(() -> phone.getText().length() > 0);
        return index;
    }

    /** Taps a row of the my tab: the screen it opens. */
    private static Activity open(IndexActivity my, int row) throws Exception {
        my.findViewById(row).performClick();
        Intent next = shadowOf(my).getNextStartedActivity();
        // The class named in the intent is loaded and built with that intent, so one helper opens
        // whichever screen the row starts.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** The page of MyOrderListAct's tab. */
    private static View page(FragmentActivity orders, int tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Each page carries its tab index in the type argument.
            if (f.getArguments().getInt("type") == tab) return f.getView();
        }
        // Thrown when no fragment has been created for this tab.
        throw new AssertionError("no page " + tab);
    }

    /** The withdrawal's confirmation dialog, once shown. */
    private static AlertDialog sureDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The message identifies this dialog among any other alert dialogs that have been
            // shown.
            if (d instanceof AlertDialog && "请立即开票邮寄".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        // null until the dialog has been shown.
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The amounts the income rows show, sorted (rows of one moment may come in either order). */
    private static List<String> amounts(RecyclerView list) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.add(((TextView) list.getChildAt(i).findViewById(R.id.message_time)).getText().toString());
        }
        // sort(null) uses natural string order, so "+486.20" comes before "+520.60" and every plus
        // amount comes before every minus one, because '+' sorts before '-'.
        all.sort(null);
        return all;
    }

    private static List<String> sorted(String... s) {
        List<String> l = new ArrayList<>(Arrays.asList(s));
        l.sort(null);
        return l;
    }

    /** Turns the month picker's wheels (the dialog shown last) to the month and confirms. */
    private static void pickMonth(YearMonth month) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Of the wheels found, the first is taken as the year and the second as the month, in
        // layout order.
        List<View> wheels = views(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        turn((NumberPicker) wheels.get(0), month.getYear());
        // The month wheel counts from 0, so March gives 2.
        turn((NumberPicker) wheels.get(1), month.getMonthValue() - 1);
        // The confirm button is found by its 确认 text.
        views(picker.getWindow().getDecorView(), v -> v instanceof TextView && "确认".contentEquals(((TextView) v).getText()))
                .get(0).performClick();
    }

    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // setValue does not notify the listener, so the listener is called by hand with the old
        // and new values, as a user's turn would call it.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static List<View> views(View root, java.util.function.Predicate<View> which) {
        List<View> found = new ArrayList<>();
        // Depth-first: a matching view is listed before its children.
        if (which.test(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), which));
        }
        return found;
    }

    /** A finger drag over the view, down (dy > 0) or up. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's centre.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 16 ms apart, spread dy evenly; with dy -1200 each step moves 120 pixels
            // further up.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The up event lands at the full offset.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Lets the pull-to-refresh layout's animations and the request run until it is back at rest and the condition holds. */
    private static void settle(View layout, BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s of wall-clock time and reports the state the layout was stuck in.
        long end = System.currentTimeMillis() + 10000;
        // Keeps looping while the layout is not at rest or the condition is false; both must hold
        // to finish.
        while (((RefreshLayout) layout).getState() != RefreshState.None || !condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out in " + ((RefreshLayout) layout).getState());
            // Advances the main looper's clock 100 ms for the animations, then sleeps 20 ms of
            // real time so the request threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The user's record as the server keeps it. */
    private static JsonObject user(int uid) throws Exception {
        // Reads the record with the server's userInfo call, so balances are checked where they are
        // stored.
        return post("userInfo", "userId=" + uid).getAsJsonObject("data");
    }
}
