// Stand-in for the Hyphenate helpdesk SDK: visitor info as a Bundle (a Map's entries; empty for null).
package com.hyphenate.helpdesk.model;

import android.os.Bundle;
import java.util.Map;

public class ContentFactory {
    public static Bundle createVisitorInfo(Object visitor) {
        Bundle b = new Bundle();
        if (visitor instanceof Map<?, ?> m) m.forEach((k, v) -> b.putString("" + k, "" + v));
        return b;
    }
}
