/*
 * Shows a full-screen splash ad and closes itself when the ad ends. onCreate hides the system
 * bars, inflates the layout and gives the container to SplashAdCompat. On load success the ad is
 * shown, on dismiss next() runs, and on error the container is cleared and next() runs 1.5 s
 * later. The canJump flag is shared by onPause, onResume and next(). It lets the activity finish
 * only while in the foreground, and otherwise defers finishing to the next onResume.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lt.flowapp.R;
import com.velvolia.adlibrary.interfaces.SplashAdCompat;
import com.velvolia.adlibrary.listener.SplashAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class ADSplashActivity extends Activity {
    /**
     * True from onResume until onPause. Also set by next() when it is called while the activity is
     * in the background.
     */
    private boolean canJump = false;
    private ViewGroup mSplashContainer = null;

    /**
     * IMMERSIVE_STICKY exists only from KitKat, so older releases use LOW_PROFILE with the other
     * hide flags instead.
     */
    private void hideSystemUI() {
        int options;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            options = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        final Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(options);
        // re-apply whenever the system bars come back
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideSystemUI();
            }
        });

        // From Android P, lets the window lay out into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            window.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUI();
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        showSplash();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is still false, so this only arms the flag. If the ad was
        // dismissed while paused, next() already set it to true, and this resume finishes.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    private void next() {
        if (canJump) {
            finish();
        } else {
            canJump = true;
        }
    }

    private void showSplash() {
        final SplashAdCompat splashAdCompat = new SplashAdCompat(this);
        splashAdCompat.initViewGroup(mSplashContainer);
        splashAdCompat.loadAd(new SplashAdListener() {
            @Override
            public void onADError(int code, String errorMessage) {
                // Empties the container and waits 1500 ms before leaving. next() then runs on the
                // Timer's background thread.
                mSplashContainer.removeAllViews();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        next();
                    }
                };
                Timer timer = new Timer();
                timer.schedule(timerTask, 1500);
            }

            @Override
            public void onADSuccess() {
                splashAdCompat.showAd();

            }

            @Override
            public void onADDismiss() {
                next();

            }

            @Override
            public void onADclick() {

            }
        });

    }

}
