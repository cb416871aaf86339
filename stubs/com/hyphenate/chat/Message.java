// Stand-in for the Hyphenate helpdesk SDK: a customer-service chat message and its agent.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.AgentInfo;

public class Message {
    public enum Direct { SEND, RECEIVE }

    private final Direct direct;
    public final AgentInfo agent;

    public Message(Direct direct, AgentInfo agent) {
        this.direct = direct;
        this.agent = agent;
    }

    public Direct direct() { return direct; }
}
