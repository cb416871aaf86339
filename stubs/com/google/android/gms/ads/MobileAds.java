// Stand-in for Google's mobile ads SDK: keeps the app id and one rewarded ad per process.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    static String appId;
    private static RewardedVideoAd rewarded;

    public static void initialize(Context context, String id) {
        appId = id;
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewarded == null) rewarded = new RewardedVideoAd();
        return rewarded;
    }
}
