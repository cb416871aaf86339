// Stand-in for the Hyphenate chat SDK: client options, only stored.
package com.hyphenate.chat;

public class EMOptions {
    boolean autoLogin, acceptInvitations, transfer, thumbnail;
    String appKey;

    public void setAutoLogin(boolean b) { autoLogin = b; }
    public void setAcceptInvitationAlways(boolean b) { acceptInvitations = b; }
    public void setAutoTransferMessageAttachments(boolean b) { transfer = b; }
    public void setAutoDownloadThumbnail(boolean b) { thumbnail = b; }
    public void setAppKey(String k) { appKey = k; }
}
