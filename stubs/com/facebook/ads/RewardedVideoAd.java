// Stand-in for Facebook's SDK: a rewarded video ad that loads (or has no fill) and plays at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private static boolean noFill;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void setNoFill(boolean on) {
        noFill = on;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (noFill) {
                listener.onError(this, AdError.NO_FILL);
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    /**
     * Fires impression, completed and closed synchronously, unlike the real SDK, which first plays
     * the video in its own screen.
     */
    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
