/*
 * Holds the process Application in a static field and fills it lazily through UtilsBridge
 * reflection when it is not yet set. It calls UtilsBridge when the first Application is stored and
 * again when a different one replaces it. Also declares several empty nested callback types.
 */
package com.velvolia.adlibrary.https;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

public class Utils {
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @SuppressLint("StaticFieldLeak")
    private static Application app;

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Application getApp() {
        // Throws NullPointerException when neither setApp nor reflection has supplied an
        // Application.
        if (app != null) return app;
        setApp(UtilsBridge.getApplicationByReflect());
        if (app != null) return app;
        throw new NullPointerException("reflect failed.");
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param app application
     */
    public static void setApp(Application app) {
        if (app == null) {
            Log.e("Utils", "app is null.");
            return;
        }
        // The first Application initialises UtilsBridge and preloads it. A different one
        // un-initialises the old one and initialises the new one without preloading again. The
        // same one changes nothing.
        if (Utils.app == null) {
            Utils.app = app;
            UtilsBridge.init(app);
            UtilsBridge.preLoad();
        } else if (!Utils.app.equals(app)) {
            UtilsBridge.unInit(Utils.app);
            Utils.app = app;
            UtilsBridge.init(app);
        }
    }

    // interface

    public interface Supplier<T> {
    }

    public interface Consumer<T> {
    }

    public interface Func1<Ret, Par> {
    }

    public interface OnAppStatusChangedListener {
    }

    public static class ActivityLifecycleCallbacks {
    }
}
