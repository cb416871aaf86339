/*
 * Shows Google Mobile Ads rewarded videos (with Vungle mediation extras) and interstitials on the
 * main activity's UI thread, and reports load and play results to native code through
 * AndroidApi.JaveToCpp. showAdmob(1) shows a loaded rewarded video when IsLook is true; otherwise
 * it calls initVideo. When that load finishes, the shared listener sends LOAD_ADVERTISEMENT true
 * and calls showAdmob(1) again, so the video plays once it is ready. Any other tag follows the
 * same pattern with the interstitial, but loading an interstitial never triggers a show. The
 * static ad fields are shared state and are written only inside UI-thread runnables; initAdMob
 * separately initializes the SDK with the app id from resources.
 */
package com.fenvelix.gaple.advertising;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.fenvelix.gaple.AndroidApi;
import com.fenvelix.gaple.ConstDefine;
import com.fenvelix.gaple.MainActivity;
import com.fenvelix.gaple.R;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.GapleJsonUtils;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleExtrasBuilder;

/**
 * IsLook is public and is read both here and in onRewardedVideoAdLoaded. Setting it to false stops
 * loaded videos from being shown, but loading and the native load reports still happen.
 */
public class AdmobHelper {
    //----------------------------broadcast------------------------------
    public static boolean IsLook = true; // true 有广告  false 不能广告
    // 1 为视频广告 2 普通广告
    public static void showAdmob(final int tag){
        // The work is posted to the UI thread, so callers on any thread reach the ad objects on
        // the same thread that initVideo and initInterstitial use to write them.
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tag 1 selects the rewarded video. Every other value, not just 2, falls through
                // to the interstitial.
                if(tag == 1){
                    // getRewardedVideoAd creates an instance if there is none, so this isLoaded
                    // call never runs on null.
                    if(getRewardedVideoAd().isLoaded()){
                        // With IsLook false, a loaded video is kept rather than shown, yet the log
                        // line below still runs.
                        if(IsLook){getRewardedVideoAd().show();}
                        ConfigEnv.Log("显示加载Admob广告");
                    }else {
                        // The load is asynchronous. On success, onRewardedVideoAdLoaded calls
                        // showAdmob(1) again, which then takes the branch above.
                        initVideo();
                        ConfigEnv.Log("mInterstitialAd为空,重新加载Admob广告");
                    }
                }else {
                    // The interstitial stays null until initInterstitial has run, so the null check
                    // comes before isLoaded.
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        ConfigEnv.Log("显示加载Admob广告");
                        mInterstitialAd.show();
                    }else {
                        ConfigEnv.Log("mInterstitialAd为空,重新加载Admob广告");
                        // This builds a new interstitial and starts loading it. Nothing shows it
                        // after the load, so a later showAdmob call with a tag other than 1 is
                        // needed to display it.
                        initInterstitial();
                    }
                }
            }
        });
    }
    //--------------admob------------------

    private static RewardedVideoAd mRewardedVideoAd;
    /**
     * Lazily creates the shared rewarded instance; initVideo replaces this field on the UI thread
     * with a fresh instance.
     */
    public static RewardedVideoAd getRewardedVideoAd() {
        if(mRewardedVideoAd == null){
            // An instance created here gets no listener; only initVideo attaches
            // rewardedVideoAdListener, which is what reports back to native code.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.getInstance());
        }
        return mRewardedVideoAd;
    }
    private static InterstitialAd mInterstitialAd;
    public static void initAdMob(){
        // Both the app id and, below, the ad unit ids come from string resources, so changing ids
        // needs no code change.
        MobileAds.initialize(MainActivity.getInstance(),MainActivity.getInstance().getString(R.string.google_admob_appid));
    }
    public static void initInterstitial(){
        //初始化广告
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every call replaces the field with a new InterstitialAd, dropping any earlier
                // one even if it had loaded.
                mInterstitialAd = new InterstitialAd(MainActivity.getInstance());
                //创建广告时需要填入在AdMob后台获取的广告单元id
                mInterstitialAd.setAdUnitId(MainActivity.getInstance().getString(R.string.google_admob_unitid_iterstitial));
                //创建请求
                AdRequest adRequest = new AdRequest.Builder().build();
                //开始请求广告
                mInterstitialAd.loadAd(adRequest);
                //向InterstitialAd设置监听器监听广告事件
                mInterstitialAd.setAdListener(new AdListener() {
                    // 广告加载完成后执行 该方法
                    @Override
                    public void onAdLoaded() {
                        ConfigEnv.Log("广告加载完成后执行 该方法onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Only error codes 0 to 3 produce a message; any other code is ignored
                        // silently.
                        if(errorCode == 0){
                            ConfigEnv.Log("内部发生的事情; 例如，从广告服务器收到无效响应"+errorCode);
                        }else if(errorCode == 1){
                            ConfigEnv.Log("广告请求无效; 例如，广告单元ID不正确。"+errorCode);
                        }else if(errorCode == 2){
                            ConfigEnv.Log("由于网络连接，广告请求未成功。。"+errorCode);
                        }else if(errorCode == 3){
                            ConfigEnv.Log("广告请求已成功，但由于缺少广告资源，因此未返回任何广告。"+errorCode);
                        }
                    }

                    // 显示广告时会调用此方法，覆盖设备的屏幕。
                    @Override
                    public void onAdOpened() {
                        ConfigEnv.Log("显示广告时会调用此方法，覆盖设备的屏幕。onAdOpened");
                    }

                    // 当用户点击打开另一个应用程序
                    @Override
                    public void onAdLeftApplication() {
                        ConfigEnv.Log("当用户点击打开另一个应用程序onAdLeftApplication");
                    }
                    @Override
                    public void onAdClosed() {
                        ConfigEnv.Log("用户点击关闭图标或使用后退按钮关闭插页式广告onAdClosed");

                    }
                });
            }
        });
    }
    //---------------video----------------------------
    public static void initVideo(){
        //启动Vungle的激励视频
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is reassigned and the shared listener attached on every call, so loads
                // started here always report their results to native code.
                mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.getInstance());
                mRewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
                // A single Vungle placement id is wrapped in network extras with sound enabled.
                // The bundle is keyed by VungleAdapter, so only that adapter reads it.
                String[] placements = {MainActivity.getInstance().getString(R.string.google_admob_vungle_placement_id)};
                Bundle extras = new VungleExtrasBuilder(placements)
                        .setSoundEnabled(true)
                        .build();
                // The request goes out under the rewarded ad unit id from resources, and results
                // arrive through rewardedVideoAdListener.
                mRewardedVideoAd.loadAd(MainActivity.getInstance().getString(R.string.google_admob_unitid_stimulate), new AdRequest.Builder()
                        .addNetworkExtrasBundle(VungleAdapter.class, extras)
                        .build());
            }
        });
    }

    /**
     * This is the single listener for every rewarded load, and it bridges each event to native
     * code.
     */
    static RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewarded(RewardItem reward) {
            ConfigEnv.Log( "onRewarded! currency: " + reward.getType() + "  amount: " +
                    reward.getAmount());

            // Earning a reward sends PLAY_ADVERTISEMENT with true.
            AndroidApi.JaveToCpp(ConstDefine.PLAY_ADVERTISEMENT,GapleJsonUtils.Json(true));
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            ConfigEnv.Log( "onRewardedVideoAdLeftApplication");
        }
        @Override
        public void onRewardedVideoAdClosed() {
            ConfigEnv.Log( "onRewardedVideoAdClosed");
            // Closing sends PLAY_ADVERTISEMENT with false, whether or not onRewarded ran before
            // it.
            AndroidApi.JaveToCpp(ConstDefine.PLAY_ADVERTISEMENT,GapleJsonUtils.Json(false));
        }
        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            ConfigEnv.Log( "onRewardedVideoAdFailedToLoad"+errorCode);
            // A failed load only reports false; no retry starts here.
            AndroidApi.JaveToCpp(ConstDefine.LOAD_ADVERTISEMENT,GapleJsonUtils.Json(false));
        }
        @Override
        public void onRewardedVideoAdLoaded() {
            ConfigEnv.Log( "onRewardedVideoAdLoaded");
            // After the success report, the video is shown at once if IsLook allows it. This
            // completes the reload path started in showAdmob's not-loaded branch.
            AndroidApi.JaveToCpp(ConstDefine.LOAD_ADVERTISEMENT,GapleJsonUtils.Json(true));
            ConfigEnv.Log( " 是否播放广告："+IsLook);
            if(IsLook){
                showAdmob(1);
            }
        }
        @Override
        public void onRewardedVideoAdOpened() {
            ConfigEnv.Log( "onRewardedVideoAdOpened");
        }
        @Override
        public void onRewardedVideoStarted() {
            ConfigEnv.Log( "onRewardedVideoStarted");
        }
        @Override
        public void onRewardedVideoCompleted() {
            ConfigEnv.Log( "onRewardedVideoCompleted");
        }
    };
}
