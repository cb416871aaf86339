// Stand-in for the Hyphenate helpdesk SDK: result callback of register, login and logout.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();
    void onError(int code, String error);
    void onProgress(int progress, String status);
}
