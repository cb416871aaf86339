// Stand-in for the Hyphenate chat SDK: a chat with one peer; stored messages and those in memory.
package com.hyphenate.chat;

import java.util.*;

public class EMConversation {
    public enum EMConversationType { Chat }

    private final List<EMMessage> all, mem = new ArrayList<>();
    int unread;

    EMConversation(List<EMMessage> all) {
        this.all = all;
        if (!all.isEmpty()) mem.add(all.get(all.size() - 1));
    }

    public void markAllMessagesAsRead() { unread = 0; }
    public List<EMMessage> getAllMessages() { return new ArrayList<>(mem); }
    public int getAllMsgCount() { return all.size(); }

    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = startMsgId == null ? all.size()
                : Math.max(0, all.stream().map(EMMessage::getMsgId).toList().indexOf(startMsgId));
        List<EMMessage> page = new ArrayList<>(all.subList(Math.max(0, end - pageSize), end));
        page.forEach(this::show);
        return page;
    }

    void show(EMMessage m) {
        if (!mem.contains(m)) {
            mem.add(m);
            mem.sort(Comparator.comparingLong(x -> x.seq));
        }
    }

    void add(EMMessage m) {
        all.add(m);
        show(m);
    }
}
