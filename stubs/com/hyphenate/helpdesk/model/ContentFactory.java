// Stand-in for the Hyphenate helpdesk SDK: visitor info as a Bundle (empty: the caller gives none).
package com.hyphenate.helpdesk.model;

import android.os.Bundle;

public class ContentFactory {
    public static Bundle createVisitorInfo(Object visitor) {
        return new Bundle();
    }
}
