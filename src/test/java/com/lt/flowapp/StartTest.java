package com.lt.flowapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lt.flowapp.activity.LoginActivity;
import com.lt.flowapp.base.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher activity from the manifest, in Robolectric as its host, against the
 * server stand-in. Run alone (README) it prints what the first screen shows.
 */
public class StartTest extends ServerTestBase {
    /**
     * The activity is found through the launcher intent, not named here, so the test also fails
     * when the manifest's launcher entry stops pointing at the login screen.
     */
    @Test
    public void launcherOpensTheLoginScreenWithMyApplication() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity has a launcher filter, and the
        // next line then fails with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is handed in so the activity starts with the same intent a launcher
        // would send.
        Activity screen = Robolectric.buildActivity(first, launch).setup().get();

        assertTrue(screen instanceof LoginActivity);
        assertTrue(screen.getApplication() instanceof MyApplication);
        System.out.println("flowapp started (server " + System.getProperty("flowapp.server") + "): "
                + first.getSimpleName() + " shows " + texts(screen));
    }
}
