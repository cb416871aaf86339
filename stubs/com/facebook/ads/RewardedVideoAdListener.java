// Stand-in for Facebook's SDK: events of a rewarded video ad.
package com.facebook.ads;

public interface RewardedVideoAdListener {
    void onRewardedVideoCompleted();
    void onLoggingImpression(Ad ad);
    void onRewardedVideoClosed();
    void onError(Ad ad, AdError adError);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
}
