// Stand-in for Facebook's SDK: login via the stand-in's sign-in screen and CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

public final class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.standin.action.LOGIN";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PICTURE = "picture";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) manager).register(CallbackManager.LOGIN_REQUEST_CODE, (code, data) -> {
            String id = data == null ? null : data.getStringExtra(EXTRA_ID);
            // Only onCancel is called here, for a result that is not OK or has no id; the real SDK
            // also reports failures through onError.
            if (code != Activity.RESULT_OK || id == null) {
                callback.onCancel();
                return;
            }
            Profile.setCurrentProfile(
                    new Profile(id, data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_PICTURE)));
            callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_TOKEN), id)));
        });
    }

    /**
     * The permissions are ignored here.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), CallbackManager.LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        Profile.setCurrentProfile(null);
    }
}
