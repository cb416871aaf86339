/*
 * Connects the Cocos2d-x Lua/C++ game layer to Android services. The game calls these static
 * methods. Results go back in one of two ways: toLuaFunC runs a registered Lua function on the GL
 * thread, and JaveToCpp passes a command code plus a string to native code. everyThingToJava
 * routes integer codes from ConstDefine to camera, chat, ads, sharing, analytics and crash
 * reporting. Most paths use MainActivity.getInstance(), so calls must come after
 * MainActivity.onCreate has stored the activity.
 */
package com.fenvelix.gaple;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.fenvelix.gaple.advertising.AdmobHelper;
import com.fenvelix.gaple.advertising.FacebookAdvertising;
import com.fenvelix.gaple.bean.PayVOBean;
import com.fenvelix.gaple.camera.CameraActivity;
import com.fenvelix.gaple.camera.CameraProvider;
import com.fenvelix.gaple.facebook.Facebook;
import com.fenvelix.gaple.facebook.FacebookAnalytics;
import com.fenvelix.gaple.facebook.FacebookShare;
import com.fenvelix.gaple.huanxin.CommunicationHelper;
import com.fenvelix.gaple.huanxin.kefuHelp;
import com.fenvelix.gaple.pay.ThirdPay;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.DeviceFactory;
import com.fenvelix.gaple.util.GapleJsonUtils;
import com.fenvelix.gaple.util.GapleUtils;
import com.fenvelix.gaple.util.HideViewUtils;
import com.fenvelix.gaple.util.SaveCurUserConfig;
import com.fenvelix.gaple.util.VibratorUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AndroidApi {

    // java => c++
    public static native String JaveToCpp(int iCommand,String szParam);

    /*///////////////////////////call lua function//////////////////////////*/

    /**
     * java => lua 方法
     */
    public static void toLuaFunC(int iNDX, String szParam) {
        // An index of -1 means no Lua callback was registered, and a null activity means nothing
        // is hosting the GL view yet; in both cases the result is dropped with no error.
        if(-1 != iNDX && MainActivity.getInstance() != null) {
            // Lua state may only be touched on the GL thread, so the call is posted there rather
            // than run on the caller's thread.
            MainActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iNDX,szParam);
                    // The handle is released right after the call, so each registered Lua function
                    // is invoked at most once through this path.
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(iNDX);
                }
            });

        }
    }

    /*///////////////////////////客服//////////////////////////*/


    public  static void connectionCustomer(){
        // Opens the customer-service chat if already logged in; otherwise it only logs in, so the
        // caller must trigger the open again.
        kefuHelp help = new kefuHelp(true);
        if (help.islogin()) {
            help.openKeFu();
        } else {
            help.login();
        }
    }
    public  static  void startSetting(){

        GapleUtils.getAppDetailSettingIntent(MainActivity.getInstance());
    }
    public static void customerLogin(int UserID) {
        // The customer-service client is initialized here instead of at startup, and must be ready
        // before the login below. The id is stored as text: 1234 becomes "1234".
        CmgameApplication.getInstance().initCustom();
        SaveCurUserConfig.setIds(String.valueOf(UserID));
        new kefuHelp().login();
    }
    public static void outLogin(){
        ConfigEnv.Log("退出客服系统");
        // Signing out of customer service also signs out of Facebook, but only when a Facebook
        // session exists.
        kefuHelp.outLogin();
        if (Facebook.UserIsLogin()) {
            Facebook.outLogin();
        }
    }

    /*///////////////////////////facebook//////////////////////////*/

    /**
     * facebook登录
     */
    public static void facebookLogin(int callbacktype) {
        // The device-id lookup here gets CHANNEL_LOGIN as its callback type and mode 2. The
        // caller's callbacktype goes to Facebook before login starts. visitorLogin instead passes
        // callbacktype directly with mode 1.
        new DeviceFactory(MainActivity.getInstance(),ConstDefine.CHANNEL_LOGIN).getImei(2);
        ConfigEnv.Log("facebook登录");
        Facebook.setCallBackType(callbacktype);
        Facebook.login();
    }

    /**
     * 游客登录
     */
    public static void visitorLogin(int callbacktype){
        ConfigEnv.Log("游客登录");
        new DeviceFactory(MainActivity.getInstance(), callbacktype).getImei(1);
    }


    /*///////////////////////////支付//////////////////////////*/
    /**
     * 支付
     */
    public static void thirdPartyPay(String szParam,int cType) {
        ConfigEnv.Log("进入支付:" +szParam);
        PayVOBean payvo = new PayVOBean();
        // Every key read below must be present, or get(...).toString() throws. Numeric fields go
        // through toString, so "0.99" and 0.99 both give 0.99. uid is cast directly and must be a
        // JSON integer. The quantity is always 1.
        JSONObject json = JSONObject.parseObject(szParam);
        payvo.setCallBackType(cType);
        payvo.setProductMoney(Double.valueOf(json.get("price").toString()));
        payvo.setProductname(json.get("productname").toString());
        payvo.setPaymentSmsType(Integer.valueOf(json.get("rechargeType").toString()));
        payvo.setProductId(json.get("productID").toString());
        payvo.setProductNumber(1);
        payvo.setPaymentRootType(Integer.valueOf(json.get("TradeClassId").toString()));
        payvo.setCurrencyType(Integer.valueOf(json.get("moneyType").toString()));
        payvo.setOrderID(json.get("orderid").toString());
        payvo.setUid((Integer) json.get("uid"));
        ThirdPay.Pay(payvo);
    }


    /*///////////////////////////系统//////////////////////////*/
    /**
     * 打开浏览器
     */
    public static void openBrowser(String url)
    {
        ConfigEnv.Log("启动系统浏览器:"+url);

        // A null url throws here. Any non-empty value is rewritten by getFacebookPageURL,
        // launched, and logged as analytics event 1. An empty string opens the detail page for
        // this app's own package name.
        if(!url.equals("")) {
            ConfigEnv.Log("进入:"+url);
            GapleUtils.launchAppDetail(GapleUtils.getFacebookPageURL(MainActivity.getInstance(),url));
            FacebookAnalytics.logEvent(MainActivity.getInstance(),FacebookAnalytics.getEventName(1));
        }else{
            ConfigEnv.Log("进入else:"+url);
            GapleUtils.launchAppDetail(CmgameApplication.getInstance(),ConfigEnv.getPackageName());
        }
    }

    /**
     * 获取手机品牌
     */
    public  static  String  getMachineType(){
        // Returns an empty string instead of null, so callers across the bridge always receive a
        // string.
        return Build.BRAND==null?"":Build.BRAND;
    }

    /**
     * 手机震动
     */
    public static void setVibrator(int time){
        ConfigEnv.Log("手机震动:"+time);
        VibratorUtil.Vibrate(MainActivity.getInstance(),time);

    }



    /*///////////////////////////facebook环信相应命令转发//////////////////////////*/

    /**
     * 命令分发
     */
    public static void everyThingToJava(int iCommand,String szParam){
        ConfigEnv.Log(iCommand+szParam);
        // 裁剪图片
        if(iCommand == ConstDefine.PICK_IMG) {
            ConfigEnv.Log(" 裁剪图片"+szParam);
            Bundle bundle = new Bundle();
            // For PICK_IMG, szParam must be a decimal user id, or parseInt throws.
            bundle.putInt("userID", Integer.parseInt(szParam));
            Intent intent = new Intent(MainActivity.getInstance(), CameraActivity.class);
            intent.putExtras(bundle);
            MainActivity.getInstance().startActivity(intent);
        }
        // 上传图片
        else if(iCommand == ConstDefine.UPLOADING_HEAD){
            ConfigEnv.Log("上传图片"+szParam);
            try {
                // Reads the picture path that CameraActivity recorded during the PICK_IMG flow. If
                // that path is not a valid URI, native code gets an empty string under the same
                // code so it does not wait forever.
                File file = new File(new URI(CameraActivity.getPIC_PATH().toString()));
                CameraProvider.uploadMyHttpImage(file, iCommand);
            } catch (URISyntaxException e) {
                JaveToCpp(iCommand,"");
            }
        }
        // 环信登录
        else if(iCommand == ConstDefine.CMD_JTC_CHAT_LOGIN){
            ConfigEnv.Log("登录聊天系统"+szParam);
            // The ids are saved before login is called, so the ids must be set first.
            SaveCurUserConfig.setIds(szParam);
            CommunicationHelper.login();
        }
        // 环信登出
        else if (iCommand == ConstDefine.CMD_JTC_CHAT_EXIT) {
            CommunicationHelper.outlogin();
            if (Facebook.UserIsLogin()) {
                Facebook.outLogin();
            }
        }
        //发送
        else if (iCommand == ConstDefine.CMD_JTC_CHAT_SEND_MSG) {
            ConfigEnv.Log(" 发送好友消息"+szParam);
            JSONObject json = JSONObject.parseObject(szParam);
            // uid is required. If chatContent is missing, nothing is sent and there is no reply.
            String uid = json.get("uid").toString();
            if (json.get("chatContent") != null) {
                CommunicationHelper.SendMessage(uid,json.get("chatContent").toString());
            }
        }

        else if (iCommand == ConstDefine.CMD_CTJ_CHAT_CHAT_RECORD) {
            ConfigEnv.Log("查询聊天记录"+szParam);
            JSONObject json = JSONObject.parseObject(szParam);
            String uid = json.get("uid").toString();
            // pagesize may be sent as a string or a number; "20" and 20 both give 20.
            int pagesize = Integer.valueOf(json.get("pagesize").toString());
            CommunicationHelper.getInstance().onConversationInit(true,uid,pagesize);

        }

        else if (iCommand == ConstDefine.CMD_CTJ_CHAT_CHAT_DELETE) {
            CommunicationHelper.getInstance().deleteMessage(szParam);
        }
        /*====================== 广告 =======================*/
            //广告播放
        else if (iCommand == ConstDefine.PLAY_ADVERTISEMENT) {
            // IsLook stays true while an ad plays and is cleared only by CLOSE_ADVERTISEMENT.
            AdmobHelper.IsLook=true;
            FacebookAdvertising.initVideo(MainActivity.getInstance());
            FacebookAnalytics.logEvent(MainActivity.getInstance(),FacebookAnalytics.getEventName(4));
        }
        //分享
        else if (iCommand == ConstDefine.SHARE_LINK) {
            ConfigEnv.Log(" 分享链接"+szParam);
            FacebookAnalytics.logEvent(MainActivity.getInstance(),FacebookAnalytics.getEventName(2));
            FacebookShare.share();
        }
        //复制
        else if (iCommand == ConstDefine.COPY_CONTENT) {
            ConfigEnv.Log(" 复制内容"+szParam);
            GapleUtils.copyContent(szParam);
        }
        //渠道
        else if (iCommand == ConstDefine.CHANNEL) {
            ConfigEnv.Log(" 渠道："+GapleUtils.getChannel());
            JaveToCpp(iCommand,GapleUtils.getChannel());
        }
        //渠道登录，不做处理
        else if (iCommand == ConstDefine.CHANNEL_LOGIN) {
        }
        //保存图片到相册
        else if (iCommand == ConstDefine.SAVE_PICTURE) {
            ConfigEnv.Log(" 保存图片到相册"+szParam);
            GapleUtils.savePicture(szParam);
        }

        //关闭广告
        else if (iCommand == ConstDefine.CLOSE_ADVERTISEMENT) {
            ConfigEnv.Log(" 关闭广告"+szParam);
            ConfigEnv.Log(" 关闭广告"+AdmobHelper.IsLook);
            AdmobHelper.IsLook=false;

        }
        //退出游戏
        else if (iCommand == ConstDefine.EXIT_APP) {
            ConfigEnv.Log(" 退出登录"+szParam);
            GapleUtils.AppExit();
        }
        /**
         * 键盘升起和关闭
         * */
        else if (iCommand == ConstDefine.INPUT_DETACH_WITH_IME ) {
            // Both the keyboard-attach and keyboard-detach codes re-hide the navigation bar. The
            // work is posted to the UI thread because view changes must happen there.
            MainActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HideViewUtils.hideNavigationBar(MainActivity.getInstance());
                }
            });

        }
        //键盘升起和关闭
        else if (iCommand == ConstDefine.INPUT_ATTACH_WITH_IME){
            MainActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HideViewUtils.hideNavigationBar(MainActivity.getInstance());
                }
            });

        }
        /*====================== 数据 =======================*/
        //统计数据
        else if (iCommand == ConstDefine.USER_LOGIN) {
            FacebookAnalytics.logEvent(MainActivity.getInstance(),FacebookAnalytics.getEventName(7));
        }

        //查询语言信息
        else if (iCommand == ConstDefine.USER_LANGUAGE) {

            // getLanguage(1) returns the language. getLanguage(2) returns the country, which is
            // wrapped by JsonCountry before being sent back.
            ConfigEnv.Log("语言："+GapleUtils.getLanguage(1));
            JaveToCpp(iCommand,GapleUtils.getLanguage(1));
        }

        //查询国旗信息
        else if (iCommand == ConstDefine.NATIONAL_FLAG) {
            ConfigEnv.Log("国家："+GapleUtils.getLanguage(2));
            JaveToCpp(iCommand,GapleJsonUtils.JsonCountry(GapleUtils.getLanguage(2)));
        }

        // 上传数据第5次启用游戏
        else if (iCommand == ConstDefine.USER_STARTGAME_FIVE_TIMES) {

            ConfigEnv.Log("用户第五次启动游戏");
            FacebookAnalytics.logEvent(MainActivity.getInstance(),FacebookAnalytics.getEventName(8));
        }
        //广告id
        else if (iCommand == ConstDefine.ADVERT_ID) {

            JaveToCpp(iCommand,GapleJsonUtils.Json(Facebook.advertID));
        }
        //bugly上报异常
        else if (iCommand == ConstDefine.BUGLY_PR) {

            // Wrapping the text in a Throwable makes Bugly record it as a caught exception; the
            // app keeps running.
            CrashReport.postCatchedException(new Throwable(szParam));
        }
        else if (iCommand == ConstDefine.LOGIN_SUCCESS) {

            // Later crash reports are tagged with this user id.
            CrashReport.setUserId(szParam);
        }

    }

}
