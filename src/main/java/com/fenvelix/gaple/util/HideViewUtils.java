package com.fenvelix.gaple.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen helpers: keep the screen on, hide the navigation bar.
 */
public class HideViewUtils {

    public static void NoSleep(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void hideNavigationBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
