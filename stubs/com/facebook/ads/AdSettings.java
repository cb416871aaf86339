// Stand-in for Facebook's SDK: ad settings (only stored here).
package com.facebook.ads;

public final class AdSettings {
    private static IntegrationErrorMode integrationErrorMode;

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }
}
