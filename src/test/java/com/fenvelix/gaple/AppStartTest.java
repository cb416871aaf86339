package com.fenvelix.gaple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.facebook.CallbackManager;
import com.fenvelix.gaple.facebook.Facebook;
import com.fenvelix.gaple.huanxin.CommunicationHelper;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;

public class AppStartTest extends GapleTestBase {

    @Test
    public void startsAndResumes() {
        assertSame(activity.getApplication(), CmgameApplication.getInstance());
        assertSame(activity, MainActivity.getInstance());
        assertTrue(logs("AppEventsLogger", "").contains("activateApp"));
        assertNotNull(CommunicationHelper.msgListener);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        assertTrue(logs("AppEventsLogger", "").contains("StartGame"));
        assertEquals("resume", last(logs("RewardedVideoAd", "")));
        controller.pause();
        assertEquals("pause", last(logs("RewardedVideoAd", "")));
        controller.resume();
        assertEquals("resume", last(logs("RewardedVideoAd", "")));
    }

    @Test
    public void activityResultsGoToFacebookOrTheEngine() {
        Facebook.setCallBackType(3);
        activity.onActivityResult(CallbackManager.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("", last(lua(3)));
        assertTrue(logs("Cocos2dxActivity", "").isEmpty());
        activity.onActivityResult(77, Activity.RESULT_OK, null);
        assertEquals("onActivityResult 77 -1", last(logs("Cocos2dxActivity", "")));
    }

    private static String last(java.util.List<String> lines) {
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }
}
