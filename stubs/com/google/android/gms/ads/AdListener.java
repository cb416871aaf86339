// Stand-in for Google's mobile ads SDK: interstitial ad callbacks, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdLeftApplication() {}
    public void onAdClosed() {}
}
