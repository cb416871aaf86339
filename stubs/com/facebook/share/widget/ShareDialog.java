// Stand-in for Facebook's SDK: sharing via the stand-in's share screen and CallbackManager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.standin.action.SHARE";
    public static final String EXTRA_CONTENT_URL = "content_url";
    public static final String EXTRA_ERROR = "error";
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<Sharer.Result> callback) {
        ((CallbackManagerImpl) manager).register(CallbackManager.SHARE_REQUEST_CODE, (code, data) -> {
            if (code == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result());
            } else if (code == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
                callback.onError(new FacebookException(error != null ? error : "Share failed"));
            }
        });
    }

    public void show(ShareLinkContent content) {
        Uri url = content.getContentUrl();
        Intent intent = new Intent(ACTION_SHARE)
                .putExtra(EXTRA_CONTENT_URL, url == null ? null : url.toString());
        activity.startActivityForResult(intent, CallbackManager.SHARE_REQUEST_CODE);
    }
}
