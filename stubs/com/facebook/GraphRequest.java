// Stand-in for Facebook's SDK: the "me" request, answered from the current Profile.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        // Answers from the current Profile on the main looper with no Graph call, unlike the real
        // SDK; the object is null when no Profile is set.
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me(), new GraphResponse()));
    }

    private static JSONObject me() {
        Profile profile = Profile.getCurrentProfile();
        if (profile == null) {
            return null;
        }
        try {
            JSONObject data = new JSONObject().put("url", profile.getPictureUrl());
            return new JSONObject().put("id", profile.getId()).put("name", profile.getName())
                    .put("picture", new JSONObject().put("data", data));
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
