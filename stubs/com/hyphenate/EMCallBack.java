// Stand-in for the Hyphenate chat SDK: result callback of logins, logouts and message sends.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();
    void onError(int code, String error);
    void onProgress(int progress, String status);
}
