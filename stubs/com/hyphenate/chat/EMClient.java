// Stand-in for the Hyphenate chat SDK: the client; static state is the server (accounts, stores, pending).
package com.hyphenate.chat;

import android.content.Context;
import com.hyphenate.*;
import com.hyphenate.exceptions.HyphenateException;
import java.util.*;

public class EMClient {
    static final Map<String, String> ACCOUNTS = new HashMap<>();
    static final Map<String, Map<String, List<EMMessage>>> STORE = new HashMap<>();
    static final Map<String, List<EMMessage>> PENDING = new HashMap<>();
    private static final EMClient INSTANCE = new EMClient();
    final List<EMConnectionListener> conns = new ArrayList<>();
    final List<EMMessageListener> msgLs = new ArrayList<>();
    final Map<String, EMConversation> convs = new HashMap<>();
    private final EMChatManager chat = new EMChatManager(this);
    private EMOptions options;
    String user;

    public static EMClient getInstance() { return INSTANCE; }

    public void init(Context context, EMOptions opts) {
        options = opts;
        conns.clear();
        msgLs.clear();
        convs.clear();
        user = null;
    }

    public EMOptions getOptions() { return options; }
    public void setDebugMode(boolean on) {}
    public void addConnectionListener(EMConnectionListener l) { conns.add(l); }
    public String getCurrentUser() { return user; }
    public EMGroupManager groupManager() { return new EMGroupManager(); }
    public EMChatManager chatManager() { return chat; }

    static List<EMMessage> store(String owner, String peer) {
        return STORE.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(peer, k -> new ArrayList<>());
    }

    public void createAccount(String name, String pwd) throws HyphenateException {
        if (name == null || name.isEmpty()) throw new HyphenateException(205, "illegal username");
        if (ACCOUNTS.containsKey(name)) throw new HyphenateException(203, "user exists: " + name);
        ACCOUNTS.put(name, pwd);
    }

    /**
     * Unlike the SDK, which logs in through its server and answers on another thread, this checks
     * the static account map and runs the listeners and the callback on the calling thread, then
     * delivers any queued messages.
     */
    public void login(String name, String pwd, EMCallBack cb) {
        if (user != null) cb.onError(200, "already logged in");
        else if (!ACCOUNTS.containsKey(name)) cb.onError(204, "user not found");
        else if (!Objects.equals(ACCOUNTS.get(name), pwd)) cb.onError(202, "wrong password");
        else {
            user = name;
            convs.clear();
            new ArrayList<>(conns).forEach(EMConnectionListener::onConnected);
            cb.onSuccess();
            List<EMMessage> in = PENDING.remove(name);
            if (in != null) chat.receive(in);
        }
    }

    public int logout(boolean unbindToken) {
        logout(unbindToken, null);
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack cb) {
        if (user != null) new ArrayList<>(conns).forEach(l -> l.onDisconnected(0));
        user = null;
        convs.clear();
        if (cb != null) cb.onSuccess();
    }
}
