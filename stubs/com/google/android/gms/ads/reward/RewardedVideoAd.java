// Stand-in for Google's mobile ads SDK: a rewarded video that loads on the main looper,
// plays through with a reward when shown, and logs the activity lifecycle it is given.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener l) {
        listener = l;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        RewardedVideoAdListener l = listener;
        if (l == null) return;
        l.onRewardedVideoAdOpened();
        l.onRewardedVideoStarted();
        l.onRewardedVideoCompleted();
        // A fixed reward here; the real SDK grants the reward set for the ad unit.
        l.onRewarded(new RewardItem("coins", 1));
        l.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
        Log.i(TAG, "pause");
    }

    public void resume(Context context) {
        Log.i(TAG, "resume");
    }

    public void destroy(Context context) {
        Log.i(TAG, "destroy");
    }
}
