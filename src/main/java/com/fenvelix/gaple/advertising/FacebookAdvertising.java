/*
 * Loads a Facebook Audience Network rewarded video and shows it as soon as it loads, reporting
 * results to native code through AndroidApi.JaveToCpp. initVideo reuses the static
 * rewardedVideoAd, creating it only when it is null, attaches a new listener on each call, and
 * starts a load. On an SDK error it falls back to AdmobHelper.showAdmob(1). onDestroyVideo
 * destroys and clears the ad, so the next initVideo builds a fresh one.
 */
package com.fenvelix.gaple.advertising;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.fenvelix.gaple.AndroidApi;
import com.fenvelix.gaple.ConstDefine;
import com.fenvelix.gaple.R;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.GapleJsonUtils;

public class FacebookAdvertising {
    private static RewardedVideoAd rewardedVideoAd;
    /**
     * isplay is set to true before each load and to false when loadAd throws, so onAdLoaded shows
     * only ads whose load started without an exception.
     */
    public static boolean isplay = true;
    //Facebook 视频广告
    public static void initVideo(Activity activity){
        // Sets the SDK's integration error mode to its crash-in-debug setting before the ad object
        // is built.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        // Instantiate a RewardedVideoAd object.
        if(rewardedVideoAd == null){
            rewardedVideoAd = new  RewardedVideoAd(activity, activity.getString(R.string.fb_advertising_id));
        }
        // Every initVideo call replaces the previous listener on the shared ad object.
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                ConfigEnv.Log("Facebook视频：onRewardedVideoCompleted加载完成");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                ConfigEnv.Log("Facebook视频：onLoggingImpression"+ad);
            }

            @Override
            public void onRewardedVideoClosed() {
                ConfigEnv.Log("Facebook视频：onRewardedVideoClosed");
                // Closing, not onRewardedVideoCompleted, is what reports a successful play (true)
                // to native code.
                AndroidApi.JaveToCpp(ConstDefine.PLAY_ADVERTISEMENT,GapleJsonUtils.Json(true));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                ConfigEnv.Log("Facebook视频：onError"+adError.getErrorCode()+adError.getErrorMessage());
                // Any Facebook error hands off to the AdMob rewarded video, which either shows an
                // already loaded video or starts a load that shows it.
                AdmobHelper.showAdmob(1);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ConfigEnv.Log("Facebook视频：onAdLoaded"+ad.getPlacementId());
                // An invalidated ad is skipped without a report, so native code hears nothing for
                // that load.
                if (!rewardedVideoAd.isAdInvalidated()) {
                    if(isplay)rewardedVideoAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                ConfigEnv.Log("Facebook视频：onAdClicked"+ad);
            }
        });

        // Load a new advertisement
       try {
           isplay = true;
           rewardedVideoAd.loadAd();
       }catch (Exception e){
           ConfigEnv.Log("facebook："+e);
           // A throwing loadAd is reported as a failed load.
           AndroidApi.JaveToCpp(ConstDefine.LOAD_ADVERTISEMENT,GapleJsonUtils.Json(false));
           isplay = false;
       }
    }

    public static void onDestroyVideo(){
        //facebook视频
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            // Clearing the field makes the next initVideo construct a new RewardedVideoAd rather
            // than reuse the destroyed one.
            rewardedVideoAd = null;
        }
    }

}
