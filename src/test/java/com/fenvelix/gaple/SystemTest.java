/*
 * Drives AndroidApi's system-facing calls on a started MainActivity and reads their effects back
 * through Robolectric shadows and the stubs' logs. It covers visitor-login ids, settings and
 * browser intents, device brand and vibration, and the everyThingToJava commands. Answers to Lua
 * are read through lua(index), and answers to the native side through sent(command).
 */
package com.fenvelix.gaple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SystemTest extends GapleTestBase {

    @Test
    public void visitorLoginKeepsTheDeviceIds() {
        // The ANDROID_ID set here becomes the imei field. A second login with another callback
        // index must return an equal JSON, so the account id is not made anew on each call.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        AndroidApi.visitorLogin(4);
        JSONObject first = JSONObject.parseObject(lua(4).get(0));
        assertEquals("a1b2", first.getString("imei"));
        assertTrue(first.getString("accountID").length() > 0);
        AndroidApi.visitorLogin(5);
        assertEquals(first, JSONObject.parseObject(lua(5).get(0)));
    }

    @Test
    public void systemCalls() {
        // startSetting opens this package's app-details screen, read back from the activity's
        // shadow.
        AndroidApi.startSetting();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.fenvelix.gaple", settings.getDataString());

        AndroidApi.openBrowser("https://www.facebook.com/gaple");
        assertEquals("https://www.facebook.com/gaple", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(logs("AppEventsLogger", "").contains("FansPage_Click"));
        PackageInfo facebookApp = new PackageInfo();
        facebookApp.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebookApp);
        AndroidApi.openBrowser("https://www.facebook.com/gaple");
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/gaple",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // An empty URL falls back to this app's store page. That intent is started from the
        // application, not the activity, so it is read from the application's shadow.
        AndroidApi.openBrowser("");
        assertEquals("market://details?id=com.fenvelix.gaple",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        assertEquals(Build.BRAND, AndroidApi.getMachineType());
        // The duration passes through in milliseconds: 300 in gives 300 on the shadow vibrator.
        AndroidApi.setVibrator(300);
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void commands() throws Exception {
        AndroidApi.everyThingToJava(ConstDefine.COPY_CONTENT, "code 123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The channel name goes to the native side under command 40004, and sent() reads it back
        // from the JaveToCpp log.
        AndroidApi.everyThingToJava(ConstDefine.CHANNEL, "");
        assertEquals(Collections.singletonList("google"), sent(40004));

        // SAVE_PICTURE copies the file into the public Pictures folder under the same name, 3
        // bytes in and 3 out. It then broadcasts a media scan naming the copy's path.
        File picture = new File(activity.getCacheDir(), "win.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        AndroidApi.everyThingToJava(ConstDefine.SAVE_PICTURE, picture.getPath());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "win.png");
        assertEquals(3, Files.readAllBytes(saved.toPath()).length);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());

        // The flags are cleared before each command and the looper is idled after it. A
        // hide-navigation change posted to the main looper therefore counts, and either IME
        // command must leave the bar hidden.
        for (int command : new int[] {ConstDefine.INPUT_ATTACH_WITH_IME, ConstDefine.INPUT_DETACH_WITH_IME}) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            AndroidApi.everyThingToJava(command, "");
            idle();
            assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // Language and country come from the default Locale. They go out under 40011 as plain text
        // and under 40020 as {"country":...}.
        AndroidApi.everyThingToJava(ConstDefine.USER_LANGUAGE, "");
        assertEquals(Collections.singletonList(Locale.getDefault().getLanguage()), sent(40011));
        AndroidApi.everyThingToJava(ConstDefine.NATIONAL_FLAG, "");
        assertEquals(Collections.singletonList("{\"country\":\"" + Locale.getDefault().getCountry() + "\"}"), sent(40020));

        // LOGIN_SUCCESS hands its text to Bugly as the user id. BUGLY_PR is only run here, with
        // nothing asserted on it.
        AndroidApi.everyThingToJava(ConstDefine.LOGIN_SUCCESS, "user7");
        assertEquals("user7", CrashReport.getUserId());
        AndroidApi.everyThingToJava(ConstDefine.BUGLY_PR, "lua error");

        // Only isFinishing is checked; the activity is not destroyed.
        AndroidApi.everyThingToJava(ConstDefine.EXIT_APP, "");
        assertTrue(activity.isFinishing());
    }
}
