/*
 * Drives the login screen, its agreement and privacy links and the About screen through
 * Robolectric, against the test server the base class provides. Each test builds fresh activities.
 * submit fills both fields, taps the button and returns the latest toast, so local refusals can be
 * compared directly, while server answers are awaited with waitFor. openedPage follows the intent
 * a link starts into the web page screen and reduces that screen to its title plus the URL path
 * after the address in the flowapp.server system property.
 */
package com.lt.flowapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.flowapp.activity.AboutAct;
import com.lt.flowapp.activity.IndexActivity;
import com.lt.flowapp.activity.LoginActivity;
import com.lt.flowapp.activity.WebXieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in (with its refusals), the agreement and privacy pages, the About page. */
public class LoginTest extends ServerTestBase {
    @Test
    public void goodLoginOpensTheMainScreenAndStoresTheLogin() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the clicks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticks the agreement box first; without it the submit is refused locally, as
        // loginRefusals shows.
        login.findViewById(R.id.check).performClick();
        submit(login, "13800000001", "123456");

        // The login answer arrives asynchronously, so the test waits until the screen finishes
        // itself rather than asserting right after the click.
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(IndexActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences stored = login.getSharedPreferences("login_message", Context.MODE_PRIVATE);
        // Both ids are read under the same preferences name the app writes and come from the
        // server's answer for this account.
        assertEquals(1, stored.getInt("uid", -1));
        assertEquals(2, stored.getInt("roleId", -1));
        assertFalse(stored.getAll().containsValue("123456"));   // the password is not kept
    }

    @Test
    public void loginRefusals() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The refusals follow the order of the checks: empty phone, then a number not in mobile
        // form (it starts with 2), then empty password, then the unticked box, so each call passes
        // every earlier check.
        assertEquals("手机号不能为空", submit(login, "", "123456"));
        assertEquals("必须为标准的手机号", submit(login, "23800000001", "123456"));
        assertEquals("密码不能为空", submit(login, "13800000001", ""));
        assertEquals("请选勾选用户协议和隐私政策", submit(login, "13800000001", "123456"));

        // With the box ticked and a wrong password, the request reaches the server and its refusal
        // arrives later as a toast.
        login.findViewById(R.id.check).performClick();
        submit(login, "13800000001", "654321");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));   // the server's message
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No uid key means a refused login stored nothing.
        assertFalse(login.getSharedPreferences("login_message", Context.MODE_PRIVATE).contains("uid"));
    }

    @Test
    public void agreementAndPrivacyOpenFromLoginAndFromAbout() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
        // Each expected string is the page title, a space, then the path under the server address.
        assertEquals("用户协议 /admgr/h5/agreement.html", openedPage(login, R.id.tv_yonghu));
        assertEquals("隐私政策 /admgr/h5/privacy.html", openedPage(login, R.id.tv_yinsi));
        assertEquals("用户协议 /admgr/h5/agreement.html", openedPage(about, R.id.rl_xieyi));
        assertEquals("隐私政策 /admgr/h5/privacy.html", openedPage(about, R.id.rl_yinsi));
    }

    @Test
    public void aboutShowsTheAppVersion() {
        AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
        assertTrue(texts(about).contains("当前版本1.0"));   // the manifest's versionName
    }

    /** Types the phone and password, taps 登录 and returns the toast it gives at once. */
    private static String submit(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.inputTelNum)).setText(phone);
        ((EditText) login.findViewById(R.id.inputPasNum)).setText(password);
        // The toast is read right after the click, so it is the local validation message; a server
        // answer comes later and the caller must wait for it.
        login.findViewById(R.id.btnSubmit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the link and opens the page it starts: its title and the server page it loads. */
    private static String openedPage(Activity from, int link) {
        from.findViewById(link).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the link started any other screen.
        assertEquals(WebXieYiActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the page screen the same extras the link passed.
        WebXieYiActivity page = Robolectric.buildActivity(WebXieYiActivity.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        String server = System.getProperty("flowapp.server");
        // The URL is the assertion message, so a wrong host shows in the failure.
        assertTrue(url, url.startsWith(server));
        // For a server prefix S and a loaded URL of S followed by /admgr/h5/agreement.html, the
        // substring leaves only /admgr/h5/agreement.html.
        return ((TextView) page.findViewById(R.id.tv_name)).getText() + " " + url.substring(server.length());
    }
}
