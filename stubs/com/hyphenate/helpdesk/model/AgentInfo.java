// Stand-in for the Hyphenate helpdesk SDK: the service agent's nickname and avatar url.
package com.hyphenate.helpdesk.model;

public class AgentInfo {
    private final String nickname, avatar;

    public AgentInfo(String nickname, String avatar) {
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }

    @Override
    public String toString() { return "AgentInfo{" + nickname + ", " + avatar + "}"; }
}
