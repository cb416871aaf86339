// Stand-in for the Hyphenate chat SDK: groups; none exist here.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {}
}
