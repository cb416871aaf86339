/*
 * Process-wide entry point that stores itself for static access and sets up the SDKs before any
 * activity runs. onCreate resets the StrictMode VM policy, then starts Facebook (advertising id,
 * SDK, activation event), the Easemob IM client, and Bugly. The customer-service ChatClient is set
 * up separately in initCustom, which AndroidApi.customerLogin calls. attachBaseContext installs
 * MultiDex before onCreate, so classes in secondary dex files can load.
 */
package com.fenvelix.gaple;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.fenvelix.gaple.facebook.Facebook;
import com.fenvelix.gaple.huanxin.CommunicationHelper;
import com.fenvelix.gaple.huanxin.GlideCircleTransform;
import com.fenvelix.gaple.util.ConfigEnv;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 程序入口类
 */
@SuppressLint("NewApi")
public class CmgameApplication extends Application {

	/** 设置入口当前类的实例 **/
	private static CmgameApplication instance;

	/**
	 * 当前类的实例(单例)
	 */
	public static CmgameApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The instance is stored before any SDK starts, so callbacks that call getInstance() never
		// see null.
		instance = this;

		// 重置VmPolicy，允许暴露file://Uri
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			builder.detectFileUriExposure();
		}

		//初始化facbook广告id
		Facebook.GetAdvertisingId();

		//初始化FB
		FacebookSdk.sdkInitialize(this);

		//记录应用激活事件
		AppEventsLogger.activateApp(this);

		initHuanXinSDK();

		//bugyle跟踪日志
		//第三个参数为调试模式开关
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}

	/**
	 * Sets up the customer-service chat client. It is not called from onCreate: AndroidApi.customerLogin
	 * starts it.
	 */
	public void initCustom(){
		ChatClient.getInstance().init(getApplicationContext(),new ChatClient.Options().setAppkey("YOUR_EASEMOB_APP_KEY").setTenantId("YOUR_TENANT_ID"));
		UIProvider.getInstance().init(getApplicationContext());

		//调试模式
		ChatClient.getInstance().setDebugMode(ConfigEnv.getDebug());
		setEaseUIProvider(this);
	}
	private void initHuanXinSDK() {
		EMOptions options = new EMOptions();
		ConfigEnv.Log("初始化环信通讯云");
		// Auto-login is off because chat login happens only when CMD_JTC_CHAT_LOGIN arrives.
		// Attachments and thumbnails are not downloaded automatically.
		options.setAutoLogin(false);
		options.setAcceptInvitationAlways(false);
		options.setAutoTransferMessageAttachments(false);
		options.setAutoDownloadThumbnail(false);
		//环信相关配置
		options.setAppKey("YOUR_EASEMOB_APP_KEY");

		EMClient.getInstance().init(this, options);
		//初始化成功配置
		EMClient.getInstance().getOptions().setAcceptInvitationAlways(false);
		EMClient.getInstance().setDebugMode(ConfigEnv.getDebug());
		// The state and message listeners are registered only after EMClient.init has finished.
		CommunicationHelper.getInstance().registerState();
		CommunicationHelper.addMessageListener();
	}


	private void setEaseUIProvider(Context appcontext) {
		UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
			@Override
			public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
				if(message.direct() == Message.Direct.RECEIVE){
					//对方发送的
					AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
					ConfigEnv.Log("头像s："+agentInfo);

					if(userAvatarView != null){
						ConfigEnv.Log("头像ss："+(agentInfo != null ? agentInfo.getAvatar() : null));
						if(agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())){
							String url = agentInfo.getAvatar();
							if(!url.startsWith("http")){
								url = "http:"+url;
							}
							ConfigEnv.Log("头像："+url);
							Glide.with(context).load(url)
									.diskCacheStrategy(DiskCacheStrategy.ALL)
									.placeholder(R.drawable.icons)
									.transform(new GlideCircleTransform(context))
									.into(userAvatarView);
						}else {
							userAvatarView.setImageResource(R.drawable.icons);
						}
					}
					if(usernickView != null && agentInfo != null){
						usernickView.setText(agentInfo.getNickname());
					}
				}else{
					if(userAvatarView != null){
						userAvatarView.setImageResource(R.drawable.hd_default_avatar);
					}
				}
			}
		});

	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// This must run in attachBaseContext and not in onCreate, because classes used during
		// startup may live in secondary dex files.
		MultiDex.install(this);
	}


}
