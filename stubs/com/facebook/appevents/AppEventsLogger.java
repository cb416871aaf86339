// Stand-in for Facebook's SDK: app events, written to Android's log instead of a server.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public final class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static void activateApp(Application application) {
        Log.i(TAG, "activateApp");
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        Log.i(TAG, "purchase " + amount.toPlainString() + " " + currency.getCurrencyCode());
    }
}
