/*
 * Application subclass that, when the process starts, sets up the web container with MainActivity
 * as its host and the channel name. It then registers the share, payment, version-check and
 * flash-page plugins, starts push with PushClickHandler handling notification clicks, and finally
 * initializes the channel and map SDKs.
 */
package com.draravel.direct;

import android.app.Application;

import com.baidu.mapapi.SDKInit;
import com.dalrevan.xmcontainer.ContainerConfig;
import com.dalrevan.xmcontainer.module.ModuleInitializer;
import com.dalrevan.xmcontainer.pay.alipay.AlipayPlugin;
import com.dalrevan.xmcontainer.pay.weixin.WeixinPayCallback;
import com.dalrevan.xmcontainer.share.ShareRegistrar;
import com.draravel.direct.container_plug.FlashPagePlug;
import com.draravel.direct.container_plug.VersionCheckPlug;
import com.draravel.xgpush.PushManager;

public class App extends Application {

	private void initSdks() {
		ContainerConfig.init(this, MainActivity.class);
		ContainerConfig.setChannel("baidu");
		ShareRegistrar.register(this);//分享注册
		ModuleInitializer.init(this);
		AlipayPlugin.register(this);
		WeixinPayCallback.register(this);
		thirdparty.sdk.core.setup.SetupInitializer.init(this);
		VersionCheckPlug.register(this);
		FlashPagePlug.register(this);
	}
	private void initPush() {
		// Notification clicks go to PushClickHandler, which opens the message's action URL or
		// starts StartActivity.
		PushManager.init(this, new PushClickHandler(this));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initSdks();
		initPush();//初始化推送
		thirdparty.sdk.core.channel.ChannelInitializer.init(this, "baidu");
		SDKInit.init(this, false);
	}
	


}
