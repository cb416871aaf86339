// Stand-in for the Hyphenate helpdesk SDK: reads the agent info of a message.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public class MessageHelper {
    public static AgentInfo getAgentInfo(Message m) { return m == null ? null : m.agent; }
}
