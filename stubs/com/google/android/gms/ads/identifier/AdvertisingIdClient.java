// Stand-in for Google's advertising-id client: a random UUID made once per device
// and kept in the context's SharedPreferences.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    /**
     * Has no main-thread check, unlike the real client, which throws IllegalStateException on the
     * main thread.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) throws IOException,
            GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        SharedPreferences p = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = p.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            p.edit().putString("id", id).commit();
        }
        return new Info(id);
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
