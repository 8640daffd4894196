/*
 * Drives the main screen's my tab under Robolectric against the in-process server that
 * ServerTestBase starts. Each test begins with myTab, which stores a login, builds IndexActivity,
 * switches to the my tab and waits until the user's name has arrived from the server. Clicks are
 * checked by reading the Intent the activity recorded, and dialogs and toasts through
 * Robolectric's shadows. Server-side effects are checked by asking the server again or by reading
 * the exposures it recorded. Replies come on other threads, so every check of a network result
 * goes through waitFor, which pumps the main looper until the condition holds.
 */
package com.lt.flowapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.flowapp.activity.EditNameActivity;
import com.lt.flowapp.activity.IndexActivity;
import com.lt.flowapp.activity.LoginActivity;
import com.lt.flowapp.activity.MyPersonDetailAct;
import com.lt.flowapp.base.BaseUrl;
import com.lt.flowapp.utils.HttpPostUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The my tab, the app update it offers, and the profile it opens. */
public class MyTabTest extends ServerTestBase {
    @Test
    public void myTabShowsTheUserAndEachEntryOpensItsScreen() {
        IndexActivity index = myTab();
        List<String> shown = texts(index.findViewById(R.id.fragment_container));
        // texts only collects views that are visible, so this passes only if the name, the masked
        // phone number, the balance and the three labels are all on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张三", "138****0001", "12680.5", "收益明细", "会员中心", "提现")));
        // The row exists in the layout but is not visible for the role 2 login that myTab stores,
        // so texts leaves it out.
        assertFalse(shown.contains("合同管理"));   // role 3 only

        // entries and screens are parallel arrays: clicking entries[i] must start the activity
        // described by screens[i], as its short class name, optionally followed by one extra.
        int[] entries = {R.id.rl_gerzl, R.id.rl_mydata, R.id.tv_mingxi, R.id.rl_shouhdz, R.id.btn_kait, R.id.rl_daifh,
                R.id.rl_yifh, R.id.rl_yiwc, R.id.rl_xitxx, R.id.rl_liuliangzhu, R.id.rl_paihangb, R.id.rl_guanywm};
        String[] screens = {"MyPersonDetailAct 张三", "MyPersonDetailAct 张三", "MoneyListAct", "MoneyListAct", "NewOrderAct 12680.5",
                "MyOrderListAct 0", "MyOrderListAct 1", "MyOrderListAct 2", "MessageAct", "MymasterActivity", "RankingActivity", "AboutAct"};
        // The rows are clicked one after another on the same IndexActivity.
        for (int i = 0; i < entries.length; i++) {
            index.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass sees only the
            // Intent from its own click. A click that starts nothing gives null, and the test
            // fails on the next line.
            Intent opened = shadowOf(index).getNextStartedActivity();
            Bundle extras = opened.getExtras();
            // Keeps what follows the last dot, e.g. ".activity.MyOrderListAct" becomes
            // "MyOrderListAct".
            String screen = opened.getComponent().getShortClassName().replaceAll(".*\\.", "");
            if (extras != null) {
                // Reads one extra, in the order flag, userName, moneys. For example, rl_yifh sends
                // flag 1 and gives "MyOrderListAct 1". If none of the three keys is present, the
                // extra read is null and " null" is appended.
                screen += " " + extras.get(extras.containsKey("flag") ? "flag" : extras.containsKey("userName") ? "userName" : "moneys");
            }
            assertEquals(screens[i], screen);
        }
    }

    /** Issue 13: 签到 did nothing; it plays a reward video, which a tap clicks and closes. */
    @Test
    public void signInPlaysARewardVideoWhoseShowAndClickReachTheServer() {
        IndexActivity index = myTab();
        index.findViewById(R.id.tv_qiandao).performClick();
        // Lets the click's posted work run so the video dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        // The ad is the first child of the dialog's content frame; clicking it both counts as a
        // click and closes the dialog.
        TextView ad = (TextView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("优量汇广告", ad.getText().toString());
        ad.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isShowing());
        // recordedToday maps each placement key to "shows/clicks", so "1/1" means one show and one
        // click were reported today.
        waitFor(() -> "1/1".equals(recordedToday().get("gdt_reward")));
    }

    @Test
    public void newerVersionIsOfferedAtStartAndFromTheUpdateRowAndDownloads() throws Exception {
        IndexActivity index = myTab();
        // The startup check answers on another thread, so the offer dialog only appears after the
        // looper has been pumped a few times.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);   // HomeFragment checks at start
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本V1.1", shadowOf(offer).getTitle().toString());
        // The positive button starts the download into the app's files directory.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        byte[] served;
        // Fetches the same APK straight from the server to get the expected bytes.
        try (InputStream in = new URL(BaseUrl.basicImageUrl + "/apk/flowapp-1.1.apk").openStream()) {
            served = readAll(in);
        }
        File apk = new File(index.getFilesDir(), "flowapp-1.1.apk");
        // The download writes on another thread; waiting for the full length first keeps the byte
        // comparison from running against a partial file.
        waitFor(() -> apk.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        // Tapping the row before the tab's own version check has answered would compare against an
        // unset versionCode.
        waitForVersionCheck(index);
        index.findViewById(R.id.rl_banbgx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Proves the tap showed a new dialog rather than the startup offer still being the latest
        // one.
        assertNotSame(offer, again);
        assertEquals("发现新版本V1.1", shadowOf(again).getTitle().toString());
    }

    /** Issue 9: the update row offered the dialog whenever the versions differed, also for an older one. */
    @Test
    public void updateRowSaysLatestUnlessTheServerIsNewer() {
        // Covers an installed version equal to the server's (2) and one newer than it (3). Neither
        // should offer an update.
        for (int installed : new int[]{2, 3}) {   // the server's newest is 2
            Application app = RuntimeEnvironment.getApplication();
            // Changes the versionCode the package manager reports for the app before the activity
            // reads it.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = installed;
            IndexActivity index = myTab();
            waitForVersionCheck(index);
            // Both shadows are cleared after the startup check, so the assertions below see only
            // what the row tap produced.
            ShadowToast.reset();
            ShadowAlertDialog.reset();
            index.findViewById(R.id.rl_banbgx).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
            assertEquals("no update dialog for " + installed, null, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void profileRenamesClearsTheCacheAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 2048 bytes in the external cache is what the profile later shows as "2.00KB" (2048 /
        // 1024 = 2.00).
        File cached = new File(app.getExternalCacheDir(), "picture.jpg");
        Files.write(cached.toPath(), new byte[2048]);
        IndexActivity index = myTab();
        index.findViewById(R.id.rl_gerzl).performClick();
        MyPersonDetailAct profile = Robolectric.buildActivity(MyPersonDetailAct.class, shadowOf(index).getNextStartedActivity()).setup().get();
        TextView nickname = profile.findViewById(R.id.il_change_nikename).findViewById(R.id.tv_right);
        assertEquals("张三", nickname.getText().toString());

        profile.findViewById(R.id.il_change_nikename).performClick();
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.inputTelNum);
        assertEquals("张三", name.getText().toString());
        name.setText("张小三");
        edit.findViewById(R.id.btnSubmit).performClick();
        // Submitting posts to the server; the edit screen finishes only after the reply, so the
        // checks below wait for that.
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张小三", nickname.getText().toString());
        // The new name must also appear on the my tab, not only on the profile.
        assertEquals("张小三", ((TextView) index.findViewById(R.id.tv_name)).getText().toString());
        HashMap<String, Object> user = new HashMap<>();
        user.put("userId", 1);
        // Reads the user back from the server to show the rename was stored, not just displayed.
        assertTrue(HttpPostUtils.post(BaseUrl.basicUrl + "userInfo", user).contains("\"userName\":\"张小三\""));

        TextView cacheSize = profile.findViewById(R.id.il_change_file).findViewById(R.id.tv_right);
        assertEquals("2.00KB", cacheSize.getText().toString());
        profile.findViewById(R.id.il_change_file).performClick();
        // Clearing runs asynchronously; the toast marks the end, after which the file is gone and
        // the size reads "0.00B".
        waitFor(() -> "缓存清除完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        assertEquals("0.00B", cacheSize.getText().toString());

        profile.findViewById(R.id.il_tuichu).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定注销登录？", shadowOf(ask).getMessage().toString());
        // Confirming the logout starts LoginActivity, finishes both screens and empties the login
        // preferences, as the next three checks assert.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing() && index.isFinishing());
        assertTrue(app.getSharedPreferences("login_message", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    /** Logs in as 张三 (role 2), opens the main screen and its my tab, and waits for the user's data. */
    private static IndexActivity myTab() {
        // uid 1 with role 2 is the user whose name the tab waits for below.
        login(1, 2);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // rl_personal switches IndexActivity to the my tab.
        index.findViewById(R.id.rl_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getText returns a CharSequence, hence contentEquals rather than equals.
        waitFor(() -> "张三".contentEquals(((TextView) index.findViewById(R.id.tv_name)).getText()));
        return index;
    }

    /** The my tab asks the server for the newest version on a thread of its own when it opens. */
    private static void waitForVersionCheck(IndexActivity index) {
        // Reads the activity's private fragment_my field, then that fragment's versionCode, by
        // name through reflection. The wait treats 0 as not yet answered.
        Object my = ReflectionHelpers.getField(index, "fragment_my");
        waitFor(() -> (int) ReflectionHelpers.getField(my, "versionCode") != 0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies the stream in chunks of up to 8192 bytes until read no longer returns a positive
        // count.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
