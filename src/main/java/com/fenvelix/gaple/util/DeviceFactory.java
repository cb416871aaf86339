package com.fenvelix.gaple.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.fenvelix.gaple.AndroidApi;

import java.util.UUID;

/**
 * Reads the device's ids: the Android id and a phone id made once and kept across starts.
 */
public class DeviceFactory {
    private final Context context;
    private final int callBackType;

    public DeviceFactory(Context context, int callBackType) {
        this.context = context;
        this.callBackType = callBackType;
    }

    /**
     * Mode 1 (visitor login) hands Lua the visitor's login JSON; mode 2 only stores the ids.
     */
    public void getImei(int mode) {
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String phoneId = prefs.getString("phoneId", null);
        if (phoneId == null) {
            phoneId = UUID.randomUUID().toString();
            prefs.edit().putString("phoneId", phoneId).apply();
        }
        SaveCurUserConfig.setUserImei(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        SaveCurUserConfig.setUserPhoneId(phoneId);
        if (mode == 1) {
            JSONObject json = new JSONObject();
            json.put("imei", SaveCurUserConfig.getUserImei());
            json.put("accountID", phoneId);
            AndroidApi.toLuaFunC(callBackType, json.toJSONString());
        }
    }
}
