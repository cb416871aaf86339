// Stand-in for the Hyphenate chat SDK: the logged-in user's conversations; sends and delivers messages.
package com.hyphenate.chat;

import com.hyphenate.*;
import java.util.*;

public class EMChatManager {
    private final EMClient c;

    EMChatManager(EMClient c) { this.c = c; }

    public void loadAllConversations() {
        if (c.user != null)
            for (String p : EMClient.STORE.getOrDefault(c.user, Map.of()).keySet())
                c.convs.put(p, new EMConversation(EMClient.store(c.user, p)));
    }

    public EMConversation getConversation(String peer, EMConversation.EMConversationType type, boolean create) {
        if (c.user == null) return create ? new EMConversation(new ArrayList<>()) : null;
        EMConversation cv = c.convs.get(peer);
        if (cv == null && (create || EMClient.STORE.getOrDefault(c.user, Map.of()).containsKey(peer)))
            c.convs.put(peer, cv = new EMConversation(EMClient.store(c.user, peer)));
        return cv;
    }

    public void deleteConversation(String peer, boolean deleteMessages) {
        if (c.user == null) return;
        c.convs.remove(peer);
        Map<String, List<EMMessage>> stored = EMClient.STORE.get(c.user);
        if (deleteMessages && stored != null) stored.remove(peer);
    }

    /**
     * The callback fires before this returns, and a message to another user waits in static memory
     * until that user logs in within this process; the SDK sends through its server
     * asynchronously.
     */
    public void sendMessage(EMMessage m) {
        String me = c.user, to = m.getTo();
        EMCallBack cb = m.cb;
        if (me == null) {
            if (cb != null) cb.onError(201, "not logged in");
            return;
        }
        m.from = me;
        getConversation(to, null, true).add(m);
        if (me.equals(to)) receive(List.of(m));
        else {
            EMClient.store(to, me).add(m);
            EMClient.PENDING.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
        }
        if (cb != null) cb.onSuccess();
    }

    void receive(List<EMMessage> in) {
        for (EMMessage m : in) {
            EMConversation cv = getConversation(m.from, null, true);
            cv.show(m);
            cv.unread++;
        }
        new ArrayList<>(c.msgLs).forEach(l -> l.onMessageReceived(new ArrayList<>(in)));
    }

    public void addMessageListener(EMMessageListener l) {
        if (!c.msgLs.contains(l)) c.msgLs.add(l);
    }

    public void removeMessageListener(EMMessageListener l) { c.msgLs.remove(l); }
}
