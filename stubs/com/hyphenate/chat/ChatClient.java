// Stand-in for the Hyphenate helpdesk SDK: the visitor client; accounts live in static memory.
package com.hyphenate.chat;

import android.content.Context;
import com.hyphenate.helpdesk.callback.Callback;
import java.util.*;

public class ChatClient {
    /**
     * Accounts live only in this process, and each callback runs on the calling thread; the
     * helpdesk SDK asks its server and answers asynchronously.
     */
    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    private static final ChatClient INSTANCE = new ChatClient();
    private String user;

    public static ChatClient getInstance() { return INSTANCE; }

    public void init(Context context, Options o) { user = null; }
    public void setDebugMode(boolean on) {}
    public boolean isLoggedInBefore() { return user != null; }

    public void register(String name, String pwd, Callback cb) {
        if (name == null || name.isEmpty()) cb.onError(205, "illegal username");
        else if (ACCOUNTS.containsKey(name)) cb.onError(203, "user exists");
        else {
            ACCOUNTS.put(name, pwd);
            cb.onSuccess();
        }
    }

    public void login(String name, String pwd, Callback cb) {
        if (!ACCOUNTS.containsKey(name)) cb.onError(204, "user not found");
        else if (!Objects.equals(ACCOUNTS.get(name), pwd)) cb.onError(202, "wrong password");
        else {
            user = name;
            cb.onSuccess();
        }
    }

    public void logout(boolean unbindToken, Callback cb) {
        user = null;
        if (cb != null) cb.onSuccess();
    }

    public static class Options {
        String appkey, tenantId;

        public Options setAppkey(String k) { appkey = k; return this; }
        public Options setTenantId(String t) { tenantId = t; return this; }
    }
}
