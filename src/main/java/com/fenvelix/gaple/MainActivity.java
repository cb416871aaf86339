/*
 * Hosts the Cocos2d-x game and stores itself in a static field that AndroidApi uses to reach the
 * UI, GL thread and context. onCreate keeps the screen awake, then sets up Facebook login, share
 * and analytics, chat and AdMob. Facebook activity results go to its callback manager. The
 * rewarded-video ad pauses, resumes and is destroyed along with the activity. Destroying the
 * activity ends the whole process.
 */
package com.fenvelix.gaple;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.fenvelix.gaple.advertising.AdmobHelper;
import com.fenvelix.gaple.advertising.FacebookAdvertising;
import com.fenvelix.gaple.facebook.Facebook;
import com.fenvelix.gaple.facebook.FacebookAnalytics;
import com.fenvelix.gaple.facebook.FacebookShare;
import com.fenvelix.gaple.huanxin.CommunicationHelper;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.HideViewUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
	private static MainActivity instance;

	public static MainActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is stored before any SDK setup, so bridge calls made during setup can find
		// it.
		instance = this;
		//禁止息屏
		HideViewUtils.NoSleep(this);
		ConfigEnv.setDebug(false);
		Facebook.initfacebook();
		FacebookShare.register();
		FacebookAnalytics.setAnalytics();
		CommunicationHelper.setInitLoad();
		AdmobHelper.initAdMob();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ConfigEnv.Log("requestCode:"+requestCode+"resultCode:"+resultCode);
		// Results with Facebook request codes are handled only by the Facebook callback manager
		// and never reach Cocos2dxActivity.
		if (FacebookSdk.isFacebookRequestCode(requestCode)) {
			Facebook.getCallbackManager().onActivityResult(requestCode, resultCode, data);
			ConfigEnv.Log("facebookrequestCode:");
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ads and chat listeners are torn down before System.exit, which ends the process without
		// running any further lifecycle steps.
		AdmobHelper.getRewardedVideoAd().destroy(this);
		FacebookAdvertising.onDestroyVideo();
		CommunicationHelper.removeMessageListener();
		//关闭应用程序
		System.exit(0);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume also re-hides the navigation bar, which the system may show again while the app
		// is away.
		AdmobHelper.getRewardedVideoAd().resume(this);
		HideViewUtils.hideNavigationBar(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdmobHelper.getRewardedVideoAd().pause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	static {
		// The library loads when the class initializes, so the game's native code is available
		// before onCreate runs.
		System.loadLibrary("cocos2dlua");
	}

}
