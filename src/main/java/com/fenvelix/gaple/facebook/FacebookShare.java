/*
 * Shares the game's store-page link through Facebook's ShareDialog. register attaches a result
 * callback to the dialog using the CallbackManager held by Facebook. It reports success or failure
 * to native code via AndroidApi.JaveToCpp with ConstDefine.SHARE_LINK, and a success also logs the
 * Share_FB_Success event. share uses the shareDialog field directly, which getShareDialog creates,
 * so register must run before share.
 */
package com.fenvelix.gaple.facebook;

import android.net.Uri;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.fenvelix.gaple.AndroidApi;
import com.fenvelix.gaple.ConstDefine;
import com.fenvelix.gaple.MainActivity;
import com.fenvelix.gaple.R;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.GapleJsonUtils;

public class FacebookShare {
    /**
     * Created on first getShareDialog call and bound to the MainActivity instance of that moment.
     */
    static ShareDialog shareDialog;

    public static ShareDialog getShareDialog() {
        if (null == shareDialog) {
            shareDialog = new ShareDialog(MainActivity.getInstance());
        }
        return shareDialog;
    }

    public static void register() {
        getShareDialog().registerCallback(Facebook.getCallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                ConfigEnv.Log("Facebook的onSuccess分享" + result.toString());
                AndroidApi.JaveToCpp(ConstDefine.SHARE_LINK, GapleJsonUtils.Json(true));
                FacebookAnalytics.logEvent(MainActivity.getInstance(), FacebookAnalytics.getEventName(3));
            }

            @Override
            public void onCancel() {
                // A cancelled share sends nothing to native code.
                ConfigEnv.Log("Facebook的onCancel分享");
            }

            @Override
            public void onError(FacebookException error) {
                ConfigEnv.Log("Facebook的error" + "分享" + error);
                // The toast appears only for an error whose message is exactly this text;
                // runOnUiThread makes sure the Toast is shown from the main thread.
                if (error != null && "获取应用名称失败".equals(error.getMessage())) {

                    MainActivity.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.getInstance(), R.string.qq_network, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Every error, including the toast case, reports false to native code.
                AndroidApi.JaveToCpp(ConstDefine.SHARE_LINK, GapleJsonUtils.Json(false));
            }
        });
    }

    public static void share() {
        ShareLinkContent content = new ShareLinkContent.Builder()     //一个ShareLinkContent对象，定义了该链接内容
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.fenvelix.gaple"))  //需要分享的链接
                .build();
        shareDialog.show(content);    //分享链接
    }
}
