/*
 * Gives its test subclasses one shared FlowServer, started on a free port when the class loads,
 * and points the app at it through the flowapp.server system property. Before each test the
 * server's data is reset, and after each test the app's static wait dialog is dismissed, so one
 * test's state does not carry into the next. The helpers store a login the way the app does, post
 * forms to the server, pump the main looper until an asynchronous condition holds, read the
 * exposures the server recorded today by reflection, and collect the visible texts of a view tree.
 */
package com.lt.flowapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lt.flowapp.utils.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import flowserver.FlowServer;

/**
 * Runs the app against the server stand-in, started once in-process on a free port; the
 * flowapp.server setting points BaseUrl and the ad library's reports at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * Port 0 lets the server pick any free port; the field is static, so every subclass talks to
     * the same instance.
     */
    protected static final FlowServer server = FlowServer.start(0);

    static {
        // Static initialisers run in textual order, so the server is already started and its port
        // known here.
        System.setProperty("flowapp.server", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void resetServer() {
        // Returns the server to its starting data so each test sees the same bills, users and
        // exposures.
        server.reset();
    }

    /** The app's wait dialog is static: not to be left to the next test. */
    @After
    public void dismissWaitDialog() {
        CommonUtil.dismissDialog();
    }

    /** Stores the login as LoginActivity does. */
    protected static void login(int uid, int roleId) {
        // commit writes synchronously, so the login is stored before the test builds its first
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_message", Context.MODE_PRIVATE)
                .edit().putInt("uid", uid).putInt("roleId", roleId).commit();
    }

    /** Asks the server stand-in directly, as the app does (form POST): its JSON reply. */
    protected static JsonObject post(String endpoint, String form) throws Exception {
        // The endpoint is appended to the server's /admgr/apis/h5/ path, e.g. "userInfo".
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("flowapp.server") + "/admgr/apis/h5/" + endpoint).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The "\\A" delimiter makes the Scanner return the whole body as one token. An empty
            // body would make next() throw.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds: the server answers on another thread. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives the condition up to ten seconds before the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the callbacks that server replies have posted to the main thread, then sleeps
            // 20 ms before polling again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the server recorded today: placement key → shows/clicks. */
    @SuppressWarnings("unchecked")
    protected static Map<String, String> recordedToday() {
        Map<String, String> today = new TreeMap<>();
        try {
            Field store = FlowServer.class.getDeclaredField("store");
            store.setAccessible(true);
            // Holds the server's monitor while its private store and exposures are read.
            synchronized (server) {
                Object state = store.get(server);
                Field exposures = state.getClass().getDeclaredField("exposures");
                exposures.setAccessible(true);
                Gson gson = new Gson();
                // The Gson round trip turns the exposure objects into plain maps. Their numbers
                // come back as Double, hence Number.intValue.
                for (Map<String, Object> e : (List<Map<String, Object>>) gson.fromJson(gson.toJson(exposures.get(state)), List.class)) {
                    // Keeps entries whose time string starts with today's date in ISO form; a
                    // later entry with the same key replaces an earlier one.
                    if (e.get("time").toString().startsWith(LocalDate.now().toString())) {
                        today.put((String) e.get("placementKey"), ((Number) e.get("shows")).intValue() + "/" + ((Number) e.get("clicks")).intValue());
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return today;
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return all;
        }
        // Empty texts are left out; the rest are listed depth-first, each parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    protected static List<String> texts(Activity activity) {
        // Reads the activity's whole window, starting at its decor view.
        return texts(activity.getWindow().getDecorView());
    }
}
