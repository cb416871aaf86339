/*
 * Signs the current user in to the Hyphenate help-desk client and opens its customer-service chat
 * screen. login uses the id from SaveCurUserConfig. On success it opens the screen only when the
 * instance was built with isOpen true, and on error 204 it calls register. A successful register,
 * or a register error 203, calls login again. openKeFu builds the screen intent with the app name
 * as title and starts it from MainActivity, and the static outLogin only logs its outcome.
 */
package com.fenvelix.gaple.huanxin;

import android.content.Intent;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.fenvelix.gaple.MainActivity;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.SaveCurUserConfig;

/**
 * 客户中心
 */
public class kefuHelp {
    /**
     * With the no-argument constructor this stays false, so a successful login does not open the
     * chat screen.
     */
    private boolean isOpen = false;

    public kefuHelp(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public kefuHelp() {

    }

    /**
     * 登录客服账号，未注册时先注册
     */
    public void login() {
        // register uses the same id and password literal, so the login it triggers uses the
        // account it created.
        ChatClient.getInstance().login(SaveCurUserConfig.getIds(), "password", new Callback() {
            @Override
            public void onSuccess() {
                ConfigEnv.Log("登录成功---");
                //跳转客服
                if (isOpen) {
                    openKeFu();
                }

            }

            @Override
            public void onError(int i, String s) {
                ConfigEnv.Log("登录失败---" + i + s);
                // Only 204 leads to registration; other error codes are just logged.
                if (i == 204) {
                    register();
                }
            }

            @Override
            public void onProgress(int i, String s) {
                ConfigEnv.Log("登录onProgress---" + i + s);
            }
        });
    }

    /**
     * 打开客服
     */
    public void openKeFu() {
        // Visitor info is built from null, so no visitor details are supplied with the session.
        Intent intent = new IntentBuilder(MainActivity.getInstance())
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .setVisitorInfo(ContentFactory.createVisitorInfo(null))//传人访客信息
                .setTitleName(ConfigEnv.getAppName())
                .setShowUserNick(true)
                .build();
        MainActivity.getInstance().startActivity(intent);
    }

    /**
     * 注册客服的登录
     */
    public void register() {
        ChatClient.getInstance().register(SaveCurUserConfig.getIds(), "password", new Callback() {
            @Override
            public void onSuccess() {
                ConfigEnv.Log("注册成功---");
                //注册成功后登录
                login();
            }

            @Override
            public void onError(int i, String s) {
                // Only success and code 203 continue to login; codes 2, 202, 205 and any others
                // stop after logging.
                if (i == 2) {
                    ConfigEnv.Log("网络不可用---" + i + s);
                } else if (i == 203) {
                    ConfigEnv.Log("用户已存在--" + i + s);
                    login();
                } else if (i == 202) {
                    ConfigEnv.Log("无开放注册权限（后台管理界面设置[开放|授权]）--" + i + s);
                } else if (i == 205) {
                    ConfigEnv.Log("用户名非法--" + i + s);
                }
            }

            @Override
            public void onProgress(int i, String s) {
                ConfigEnv.Log("注册onProgress---" + i + s);
            }
        });
    }

    /**
     * 之前是否登录过
     */
    public boolean islogin() {
        return ChatClient.getInstance().isLoggedInBefore();
    }

    public static void outLogin() {
        // Outcome is only logged; nothing is reported to native code.
        ChatClient.getInstance().logout(true, new Callback() {
            @Override

            public void onSuccess() {
                ConfigEnv.Log("退出登录成功---");
            }

            @Override
            public
            void onError(int i, String s) {
                ConfigEnv.Log("退出登陆失败,code" + i + ",error:" + s);
            }

            @Override
            public void onProgress(int i, String s) {
                ConfigEnv.Log("退出登陆onProgress,progress" + i + ",status:" + s);
            }
        });
    }

}
