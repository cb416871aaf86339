package com.fenvelix.gaple.util;

import com.fenvelix.gaple.CmgameApplication;
import com.fenvelix.gaple.R;

/**
 * App-wide switches and helpers: the debug switch, the log and the app's own names.
 */
public class ConfigEnv {
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static void Log(String msg) {
        android.util.Log.d("Gaple", msg);
    }

    public static String getPackageName() {
        return CmgameApplication.getInstance().getPackageName();
    }

    public static String getAppName() {
        return CmgameApplication.getInstance().getString(R.string.app_name);
    }
}
