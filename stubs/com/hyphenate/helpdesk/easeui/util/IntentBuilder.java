// Stand-in for the Hyphenate helpdesk SDK: builds the Intent that opens its chat screen.
package com.hyphenate.helpdesk.easeui.util;

import android.content.*;
import android.os.Bundle;

public class IntentBuilder {
    public static final String ACTION_CHAT = "com.hyphenate.helpdesk.CHAT", EXTRA_IM_NUMBER = "im_number",
            EXTRA_TITLE = "title", EXTRA_VISITOR = "visitor", EXTRA_SHOW_NICK = "show_nick";
    private final Intent i = new Intent(ACTION_CHAT);

    public IntentBuilder(Context context) {}
    public IntentBuilder setServiceIMNumber(String n) { i.putExtra(EXTRA_IM_NUMBER, n); return this; }
    public IntentBuilder setTitleName(String t) { i.putExtra(EXTRA_TITLE, t); return this; }
    public IntentBuilder setVisitorInfo(Bundle v) { i.putExtra(EXTRA_VISITOR, v); return this; }
    public IntentBuilder setShowUserNick(boolean b) { i.putExtra(EXTRA_SHOW_NICK, b); return this; }
    public Intent build() { return new Intent(i); }
}
