// Stand-in for support MultiDex: multidex 1.0.3 reads java.vm.version, rejects "17.0.x" and
// throws "MultiDex installation failed" under Robolectric; here install does nothing.
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {}
}
