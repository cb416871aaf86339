// Stand-in for Google's mobile ads SDK: an ad request holding network extras by adapter class.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    final Map<Class<?>, Bundle> extras = new HashMap<>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            request.extras.put(adapter, bundle);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
