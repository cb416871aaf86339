// Stand-in for the Hyphenate chat SDK: a text message with sender, recipient, time and status callback.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMMessage {
    private static long next;
    final long seq = ++next, time = System.currentTimeMillis();
    String from, to;
    EMTextMessageBody body;
    transient EMCallBack cb;

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = new EMMessage();
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = to;
        m.body = new EMTextMessageBody(content);
        return m;
    }

    public void setMessageStatusCallback(EMCallBack cb) { this.cb = cb; }
    public String getMsgId() { return "" + seq; }
    public String getFrom() { return from; }
    public String getTo() { return to; }
    public long getMsgTime() { return time; }
    public EMTextMessageBody getBody() { return body; }

    @Override
    public String toString() { return "msg{id=" + seq + ", " + from + "->" + to + ": " + body.getMessage() + "}"; }
}
