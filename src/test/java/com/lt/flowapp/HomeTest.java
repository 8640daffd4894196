/*
 * Exercises the home screen under Robolectric. After login it opens IndexActivity, waits for the
 * news list, and checks the banners, news rows, message icon, load-more, and the shortcuts that
 * start other screens. A second test opens a news item and checks that its view count on home
 * rises by one after the detail closes. A third changes the unread notices through the server and
 * refreshes, then cuts the network so that refresh and load-more both stop with a 获取失败 toast.
 */
package com.lt.flowapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lt.flowapp.activity.AdvertTypeActivity;
import com.lt.flowapp.activity.AdvertisingActivity;
import com.lt.flowapp.activity.AssessmentActivity;
import com.lt.flowapp.activity.HomeListDetailsActivity;
import com.lt.flowapp.activity.IndexActivity;
import com.lt.flowapp.activity.MediaActivity;
import com.lt.flowapp.activity.MessageAct;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/** The home tab (jobs 5, 6) and its issue-9 slips. */
public class HomeTest extends ServerTestBase {
    private IndexActivity home;
    private RecyclerView news;
    private RefreshLayout refresh;

    private void openHome() {
        login(1, 2);
        home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        news = home.findViewById(R.id.recyclerView);
        refresh = home.findViewById(R.id.refreshLayout);
        waitFor(() -> news.getChildCount() > 0);
    }

    private String row(int i) {
        // A row's texts joined by '|', the form every row assertion compares with.
        return String.join("|", texts(news.getChildAt(i)));
    }

    private int messageIcon() {
        return shadowOf(home.findViewById(R.id.iv_message).getBackground()).getCreatedFromResId();
    }

    /** waitFor that also lets the clock run, for the refresh layout's animations. */
    private static void waitWithClock(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void homeShowsBannersNewsAndNotices_loadsMore_shortcutsOpenTheirScreens() {
        openHome();
        assertEquals(3, ((ViewPager) ((XBanner) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // The first page holds ten rows; the load-more below brings it to twelve.
        assertEquals(10, news.getChildCount());
        assertTrue(row(0).startsWith("开屏广告如何提升收益|从展示时长和频次两方面谈开屏广告的优化。|浏览 |128"));
        assertTrue(row(9).startsWith("全屏视频广告介绍"));
        assertEquals(R.mipmap.img_msg_yes, messageIcon());

        // autoLoadMore is animated, so only a wait that advances the clock lets it reach the
        // request and finish.
        refresh.autoLoadMore();
        waitWithClock(() -> news.getChildCount() == 12);
        assertTrue(row(10).startsWith("新手入驻指南") && row(11).startsWith("平台服务协议更新"));

        // taps and screens pair by index; each tap must start exactly the matching activity, read
        // back from the next started intent.
        int[] taps = {R.id.rl_mtk, R.id.rl_ggw, R.id.rl_bxyg, R.id.rl_jfsc, R.id.iv_message};
        Class<?>[] screens = {MediaActivity.class, AdvertisingActivity.class, AssessmentActivity.class,
                AdvertTypeActivity.class, MessageAct.class};
        for (int i = 0; i < taps.length; i++) {
            home.findViewById(taps[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void newsDetailShowsTheNewsAndHomeCountsTheView() {
        openHome();
        // The brief and the home row are both expected to carry the day before today.
        String date = LocalDate.now().minusDays(1).toString();
        news.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        HomeListDetailsActivity detail = Robolectric.buildActivity(HomeListDetailsActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_titles);
        // The detail fills asynchronously; a non-empty title marks the load as done.
        waitFor(() -> title.getText().length() > 0);

        assertEquals("开屏广告如何提升收益", title.getText().toString());
        assertEquals(date + "    从展示时长和频次两方面谈开屏广告的优化。", ((TextView) detail.findViewById(R.id.tv_brief)).getText().toString());
        String body = ((TextView) detail.findViewById(R.id.tv_txts)).getText().toString();
        assertTrue(body, body.contains("开屏广告是收益最高的广告形式之一。") && body.contains("建议控制展示时长在5秒以内。"));

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Idling lets home react after the detail closes, so its first row shows 129 views, one
        // more than the 128 seen before.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开屏广告如何提升收益|从展示时长和频次两方面谈开屏广告的优化。|浏览 |129|" + date, row(0));
    }

    /** Issue 9: exactly one unread notice lights the icon; a network error stops the spinner. */
    @Test
    public void oneUnreadNoticeShows_networkErrorStopsTheSpinner() throws Exception {
        // The notice endpoint is called with size 11 before home opens and with 12 before the
        // refresh, after which the icon must turn to img_msg_no.
        post("getSysNoteic", "userId=1&offset=0&size=11");
        openHome();
        assertEquals(R.mipmap.img_msg_yes, messageIcon());
        post("getSysNoteic", "userId=1&offset=0&size=12");
        refresh.autoRefresh();
        waitWithClock(() -> messageIcon() == R.mipmap.img_msg_no);

        // The network goes down: every connection goes through a proxy nobody listens on.
        ProxySelector direct = ProxySelector.getDefault();
        int closed;
        // Binding port 0 picks a free port; once the socket is closed nothing listens there, so
        // every connection through the proxy is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", closed)));
        try {
            refresh.autoRefresh();
            waitWithClock(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
            // A further second of clock lets the layout finish closing before isRefreshing is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(refresh.isRefreshing());
            // Clearing the toast makes the next wait see a fresh 获取失败 from load-more, not the one
            // left by refresh.
            ShadowToast.reset();
            refresh.autoLoadMore();
            waitWithClock(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(refresh.isLoading());
        } finally {
            // Restored in finally, so that even a failed assertion leaves later tests with working
            // connections.
            ProxySelector.setDefault(direct);
        }
    }
}
