// Stand-in for Facebook's SDK: hands activity results to the login and share callbacks.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    int LOGIN_REQUEST_CODE = 0xFB01;
    int SHARE_REQUEST_CODE = 0xFB02;

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
