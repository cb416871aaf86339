/*
 * Sends app events to Facebook. setAnalytics turns on SDK debug logging for app events and records
 * the event for id 6, "StartGame". logEvent records a named event and purchaseHistory a USD
 * purchase. getEventName maps ids 1–8 to event names and getHowMoney maps product numbers 76–84 to
 * prices, so callers turn integers into event names or amounts before logging.
 */
package com.fenvelix.gaple.facebook;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.fenvelix.gaple.MainActivity;
import com.fenvelix.gaple.util.ConfigEnv;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookAnalytics {
    public static void setAnalytics() {
        // Debug mode plus the APP_EVENTS behavior makes the SDK write its event logging to logcat.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        logEvent(MainActivity.getInstance(), getEventName(6));
    }

    /**
     * @param money 货币美元 $
     */
    public static void purchaseHistory(Activity activity, double money) {
        // BigDecimal.valueOf uses the double's decimal string, so 0.99 is logged as 0.99 rather
        // than its long binary expansion.
        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        logger.logPurchase(BigDecimal.valueOf(money), Currency.getInstance("USD"));
    }

    public static void logEvent(Activity activity, String eventValue) {
        ConfigEnv.Log("自定义记录事件:" + eventValue);
        // A new logger is created for each event; a name from an unknown id arrives here as an
        // empty string.
        AppEventsLogger.newLogger(activity).logEvent(eventValue);
    }

    /**
     * Ids outside 1–8 fall through the switch and return "".
     */
    public static String getEventName(int eventId) {
        String eventName = "";
        switch (eventId) {
            case 1:
                //点击主页打开
                eventName = "FansPage_Click";
                break;
            case 2:
                //分享facebook
                eventName = "Share_FB_Click";
                break;
            case 3:
                //分享Succes
                eventName = "Share_FB_Success";
                break;
            case 4:
                //播放广告点击了
                eventName = "Advertising_Click";
                break;
            case 5:
                //充值
                eventName = "Purchases";
                break;
            case 6:
                //开始比赛=开始游戏
                eventName = "StartGame";
                break;
            case 7:
                //登录
                eventName = "Login";
                break;
            case 8:
                //玩游戏5次
                eventName = "Start_Game_five_times";
                break;
        }
        return eventName;
    }

    //根据商品编号返回价格
    public static double getHowMoney(int type) {
        double money = 0;
        switch (type) {
            case 76:
                money = 0.99;
                break;
            case 77:
                money = 1.99;
                break;
            case 78:
                money = 2.99;
                break;
            case 79:
                money = 4.99;
                break;
            case 80:
                money = 9.99;
                break;
            case 81:
                money = 19.99;
                break;
            case 82:
                money = 49.99;
                break;
            case 83:
                money = 99.99;
                break;
            case 84:
                money = 199.99;
                break;
        }
        return money;
    }
}
