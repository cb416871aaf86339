package com.fenvelix.gaple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;
import com.fenvelix.gaple.advertising.AdmobHelper;
import com.fenvelix.gaple.facebook.Facebook;
import com.fenvelix.gaple.util.SaveCurUserConfig;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class FacebookTest extends GapleTestBase {

    /**
     * Answers the login screen with id fb42, token tok, name Ann and a picture URL; callback is
     * the Lua callback index that gets the result.
     */
    private void signIn(int callback) {
        AndroidApi.facebookLogin(callback);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginManager.ACTION_LOGIN, started.intent.getAction());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_ID, "fb42").putExtra(LoginManager.EXTRA_TOKEN, "tok")
                .putExtra(LoginManager.EXTRA_NAME, "Ann").putExtra(LoginManager.EXTRA_PICTURE, "http://p/a.png"));
    }

    @Test
    public void loginGivesLuaTheProfileOrNothingWhenCancelled() throws Exception {
        signIn(9);
        // szNickName, headUrl, account and token come from the login; thirLoginType 3 and
        // accountID, the saved phone id, come from the app.
        JSONObject json = new JSONObject(lua(9).get(0));
        assertEquals("Ann", json.getString("szNickName"));
        assertEquals("http://p/a.png", json.getString("headUrl"));
        assertEquals("fb42", json.getString("account"));
        assertEquals(3, json.getInt("thirLoginType"));
        assertEquals("tok", json.getString("token"));
        assertEquals(SaveCurUserConfig.getUserPhoneId(), json.getString("accountID"));

        AndroidApi.facebookLogin(10);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // A cancelled login still calls Lua back, with an empty string.
        assertEquals(Collections.singletonList(""), lua(10));
    }

    @Test
    public void outLoginSignsOutOfFacebook() {
        signIn(11);
        assertTrue(Facebook.UserIsLogin());
        AndroidApi.outLogin();
        assertFalse(Facebook.UserIsLogin());
    }

    @Test
    public void shareReportsSuccessOrError() {
        AndroidApi.everyThingToJava(ConstDefine.SHARE_LINK, "");
        // The result is handed in directly under the share request code, as the share dialog would
        // return it.
        activity.onActivityResult(CallbackManager.SHARE_REQUEST_CODE, Activity.RESULT_OK, null);
        assertEquals(Collections.singletonList("{\"result\":true}"), sent(40002));
        assertTrue(logs("AppEventsLogger", "").containsAll(Arrays.asList("Share_FB_Click", "Share_FB_Success")));
        // A code other than RESULT_OK with an error extra counts as failure and answers false.
        activity.onActivityResult(CallbackManager.SHARE_REQUEST_CODE, Activity.RESULT_FIRST_USER,
                new Intent().putExtra(ShareDialog.EXTRA_ERROR, "offline"));
        assertEquals("{\"result\":false}", sent(40002).get(1));
    }

    @Test
    public void rewardedVideoFallsBackToAdmobOnNoFill() {
        AndroidApi.everyThingToJava(ConstDefine.PLAY_ADVERTISEMENT, "");
        idle();
        assertEquals(Collections.singletonList("{\"result\":true}"), sent(40001));
        assertTrue(logs("AppEventsLogger", "").contains("Advertising_Click"));

        // With no fill, 40001 gains a true and then a false, and the Admob fallback answers 40000
        // once.
        RewardedVideoAd.setNoFill(true);
        try {
            AndroidApi.everyThingToJava(ConstDefine.PLAY_ADVERTISEMENT, "");
            idle();
            assertEquals(Collections.singletonList("{\"result\":true}"), sent(40000));
            assertEquals(Arrays.asList("{\"result\":true}", "{\"result\":true}", "{\"result\":false}"), sent(40001));

            // Closing and then showing Admob type 1 adds a 40000 answer but no 40001 one.
            AndroidApi.everyThingToJava(ConstDefine.CLOSE_ADVERTISEMENT, "");
            AdmobHelper.showAdmob(1);
            idle();
            assertEquals(2, sent(40000).size());
            assertEquals(3, sent(40001).size());
        } finally {
            // setNoFill is static state, reset in finally so later tests get fills.
            RewardedVideoAd.setNoFill(false);
        }
    }

    @Test
    public void interstitialLoadsThenShows() {
        AdmobHelper.showAdmob(2);
        idle();
        // The first type 2 call only loads the ad; the second shows it, and the close message is
        // logged once.
        assertTrue(logs("Gaple", "广告加载完成").size() == 1);
        assertTrue(logs("Gaple", "用户点击关闭图标").isEmpty());
        AdmobHelper.showAdmob(2);
        assertEquals(1, logs("Gaple", "用户点击关闭图标").size());
    }

    @Test
    public void loginAndFifthStartLogTheirEvents() {
        AndroidApi.everyThingToJava(ConstDefine.USER_LOGIN, "");
        AndroidApi.everyThingToJava(ConstDefine.USER_STARTGAME_FIVE_TIMES, "");
        assertTrue(logs("AppEventsLogger", "").containsAll(Arrays.asList("Login", "Start_Game_five_times")));
    }

    @Test
    public void advertisingIdIsSentAsJson() throws Exception {
        // The advertising id arrives asynchronously after start: wait up to 100 × 50 ms = 5 s for
        // it.
        for (int i = 0; i < 100 && Facebook.advertID.isEmpty(); i++) {
            Thread.sleep(50);
        }
        String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        assertEquals(id, Facebook.advertID);
        AndroidApi.everyThingToJava(ConstDefine.ADVERT_ID, "");
        assertEquals(Collections.singletonList("{\"advertID\":\"" + id + "\"}"), sent(40017));
    }
}
