package com.fenvelix.gaple.util;

/**
 * The current user's chat and customer-service id, and the device's ids.
 */
public class SaveCurUserConfig {
    private static String ids;
    private static String userImei;
    private static String userPhoneId;

    public static String getIds() {
        return ids;
    }

    public static void setIds(String id) {
        ids = id;
    }

    public static String getUserImei() {
        return userImei;
    }

    public static void setUserImei(String imei) {
        userImei = imei;
    }

    public static String getUserPhoneId() {
        return userPhoneId;
    }

    public static void setUserPhoneId(String phoneId) {
        userPhoneId = phoneId;
    }
}
