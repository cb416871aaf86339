/*
 * Wraps Facebook login for the game and reports its results to the script layer. initfacebook
 * creates the shared CallbackManager and registers a login callback with LoginManager. login()
 * then starts a read-permission login, and on success the callback fetches name and picture with a
 * Graph "me" request before sending one JSON string through AndroidApi.toLuaFunC. Cancel and error
 * send an empty string instead, always under the current callBackType, so setCallBackType should
 * be set before login. GetAdvertisingId fills the static advertID on its own background thread.
 */
package com.fenvelix.gaple.facebook;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.fenvelix.gaple.AndroidApi;
import com.fenvelix.gaple.CmgameApplication;
import com.fenvelix.gaple.MainActivity;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.SaveCurUserConfig;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * facebook封装
 */
public class Facebook {
    /**
     * Created by initfacebook or lazily by getCallbackManager; FacebookShare registers its dialog
     * callback on this same instance.
     */
    private static CallbackManager callbackManager;
    /**
     * Read when a login result arrives, not when login() is called, so a change made while a login
     * is pending routes that result to the new value; 0 until set.
     */
    private static int callBackType = 0;
    /**
     * Stays empty until the advertising-ID thread succeeds, so a reader that runs earlier, or
     * after a failed lookup, sees "".
     */
    public static String advertID ="";

    /**
     * Must run before login(), since the result callback is registered here; calling it again
     * replaces callbackManager and registers a fresh callback on it.
     */
    public static void initfacebook() {
        //初始化
        callbackManager = CallbackManager.Factory.create();
//        registerCallback 当注册时注册一个回调。
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            // Nothing is reported yet; the script layer hears back only when the Graph request
            // started by getUserProfile completes.
            @Override
            public void onSuccess(LoginResult loginResult) {
                //登录成功，获取用户信息
                getUserProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancel and error both send an empty string, so the script side receives the same
                // payload for either.
                AndroidApi.toLuaFunC(callBackType, "");
                ConfigEnv.Log("取消");
            }

            @Override
            public void onError(FacebookException error) {
                AndroidApi.toLuaFunC(callBackType, "");
                ConfigEnv.Log(error.toString());
            }
        });
        // Only writes the key hash to the logs; initialization does not depend on it.
        getKeyHash();
    }

    /**
     * 输出应用签名的 key hash，用于在 Facebook 上配置应用
     */
    private static void getKeyHash() {
        try {
            // 主要是在这里通过 PackageManager static 常量类的 GET_SIGNATURES 这个参数，可以拿到注册到Facebook上那一串 key Hash
            PackageInfo info = MainActivity.getInstance().getPackageManager().getPackageInfo(
                    "com.fenvelix.gaple", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" names SHA-1 in the Java security providers; each certificate gets its own
                // digest, and Base64.DEFAULT ends the encoded text with a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                ConfigEnv.Log("shanghfacebook KeyHash-------" + keyHash);
                Log.d("shh", keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /**
     * Builds the login payload from the Graph reply plus the token and user ID of the access token
     * from the login result.
     */
    private static void getUserProfile(final AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            String name = "";
                            String imageUrl = "";
                            // If the request returned no object, name and imageUrl stay empty but
                            // the payload is still sent with account and token.
                            if (null != object) {
                                ConfigEnv.Log("getUserProfile-onCompleted:" + object.toString());
                                // A missing name or picture field throws JSONException, which the
                                // catch below only logs, so no result goes to toLuaFunC in that
                                // case.
                                name = object.getString("name");
                                JSONObject picture = object.getJSONObject("picture");
                                JSONObject data = picture.getJSONObject("data");
                                imageUrl = data.getString("url");
                            }
                            // thirLoginType 3 and isMale true are fixed for every Facebook login;
                            // imei and accountID come from SaveCurUserConfig, not from Facebook.
                            JSONObject obje = new JSONObject();
                            obje.put("szNickName", name);
                            obje.put("headUrl", imageUrl);
                            obje.put("account", currentAccessToken.getUserId());
                            obje.put("thirLoginType", 3);
                            obje.put("isMale", true);
                            obje.put("token", currentAccessToken.getToken());
                            obje.put("imei", SaveCurUserConfig.getUserImei());
                            obje.put("accountID", SaveCurUserConfig.getUserPhoneId());
                            ConfigEnv.Log("注册成功:" + obje.optString("account"));
                            AndroidApi.toLuaFunC(callBackType, obje.toString());
                        } catch (JSONException eo) {
                            ConfigEnv.Log(eo.getMessage());
                        }
                    }
                }
        );
        //向Facebook发送用户信息请求
        Bundle parameters = new Bundle();
        // Requesting picture.width(150) makes the reply nest the image URL as picture.data.url,
        // the path read in onCompleted.
        parameters.putString("fields", "id,name,picture.width(150)");
        request.setParameters(parameters);
        // Returns at once; onCompleted runs later when the reply arrives.
        request.executeAsync();
    }

    /**
     * Precondition: a current Profile must exist, which UserIsLogin checks.
     */
    public static String GetUser() {
       return Profile.getCurrentProfile().getId();
    }

    public static void GetAdvertisingId() {
        // getAdvertisingIdInfo blocks and must not run on the main thread; each call starts a new
        // thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(CmgameApplication.getInstance());
                } catch (IOException e) {
                    // 无法连接到Google Play服务。
                    ConfigEnv.Log("无法获取广告ID，"+e);
                } catch (GooglePlayServicesNotAvailableException e) {
                    // 表示此设备上未安装Google GooglePlay。
                    ConfigEnv.Log("表示此设备上未安装Google GooglePlay。");
                } catch (GooglePlayServicesRepairableException e) {
                    // 表示连接到Google Play服务时出现可恢复的错误
                    ConfigEnv.Log("表示连接到Google Play服务时出现可恢复的错误");
                    e.printStackTrace();
                }
                // Any caught exception leaves adInfo null, so advertID keeps its previous value.
                if (adInfo != null) {
                    advertID = adInfo.getId();
                    ConfigEnv.Log("广告识别码"+advertID);
                }
            }
        });
        thread.start();
    }
    /**
     * 使用 Facebook 登录，结果通过已注册的回调返回
     */
    public static void login() {
        // Returns before the user finishes; the outcome arrives through the callback registered in
        // initfacebook.
        LoginManager.getInstance().logInWithReadPermissions(MainActivity.getInstance(), Arrays.asList("public_profile"));
    }

    //判断用户是否登录
    public static boolean UserIsLogin() {
        // Judged by whether a cached Profile exists, not by the access token.
        return Profile.getCurrentProfile() != null;
    }

    //退出登录
    public static void outLogin() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Returns the same instance on later calls until initfacebook or setCallbackManager replaces
     * it.
     */
    public static CallbackManager getCallbackManager() {
        if (null == callbackManager) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    public static void setCallbackManager(CallbackManager callbackManager) {
        Facebook.callbackManager = callbackManager;
    }

    public static int getCallBackType() {
        return callBackType;
    }

    public static void setCallBackType(int callBackType) {
        Facebook.callBackType = callBackType;
    }
}
