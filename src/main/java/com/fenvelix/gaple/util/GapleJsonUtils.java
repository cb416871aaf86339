package com.fenvelix.gaple.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvelix.gaple.bean.BaseResponse;
import com.hyphenate.chat.EMMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The JSON texts handed to the native side.
 */
public class GapleJsonUtils {

    public static String Json(boolean result) {
        BaseResponse response = new BaseResponse();
        response.setResult(result);
        return JSON.toJSONString(response);
    }

    public static String Json(String advertID) {
        JSONObject json = new JSONObject();
        json.put("advertID", advertID);
        return json.toJSONString();
    }

    public static String JsonCountry(String country) {
        JSONObject json = new JSONObject();
        json.put("country", country);
        return json.toJSONString();
    }

    public static String bean(List<EMMessage> msgs) {
        return bean(null, msgs);
    }

    /**
     * The older, loaded messages come first, then those in memory that are not among them.
     */
    public static String bean(List<EMMessage> loaded, List<EMMessage> msgs) {
        JSONArray array = new JSONArray();
        Set<String> ids = new HashSet<>();
        for (List<EMMessage> list : Arrays.asList(loaded, msgs)) {
            if (list == null) {
                continue;
            }
            for (EMMessage msg : list) {
                if (ids.add(msg.getMsgId())) {
                    JSONObject json = new JSONObject();
                    json.put("msgId", msg.getMsgId());
                    json.put("from", msg.getFrom());
                    json.put("to", msg.getTo());
                    json.put("content", msg.getBody().getMessage());
                    json.put("time", msg.getMsgTime());
                    array.add(json);
                }
            }
        }
        return array.toJSONString();
    }
}
