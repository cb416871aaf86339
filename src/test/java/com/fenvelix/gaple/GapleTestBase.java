package com.fenvelix.gaple;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a device would: the application is created, the package signed by its
 * installer, then MainActivity created and resumed. Never destroy it: onDestroy ends the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GapleTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.fenvelix.gaple");
        // Must come before setup(), so MainActivity is created with the signature already in
        // place.
        info.signatures = new Signature[] {new Signature("30820122")};
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs what start-up posted to the main looper, so every test begins from a settled state.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the given log tag received, each line starting with prefix, the prefix cut off. */
    protected static List<String> logs(String tag, String prefix) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg.substring(prefix.length()));
            }
        }
        return lines;
    }

    /** The texts that JaveToCpp sent to the native side under command. */
    protected static List<String> sent(int command) {
        // Messages are logged as "<command> <text>"; the space keeps, say, 4000 from matching a
        // 40001 message.
        return logs("JaveToCpp", command + " ");
    }

    /** The texts that reached Lua callback index. */
    protected static List<String> lua(int index) {
        // Lua callbacks may be posted, so the main looper is drained before the log is read.
        idle();
        return logs("Cocos2dxLuaJavaBridge", "call " + index + " ");
    }
}
