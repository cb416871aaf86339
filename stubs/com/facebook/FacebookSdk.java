// Stand-in for Facebook's SDK: set-up calls (no-ops here) and the request-code check.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }

    public static boolean isFacebookRequestCode(int requestCode) {
        // Only these two codes count here; the SDK accepts a whole range of request codes.
        return requestCode == CallbackManager.LOGIN_REQUEST_CODE
                || requestCode == CallbackManager.SHARE_REQUEST_CODE;
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
