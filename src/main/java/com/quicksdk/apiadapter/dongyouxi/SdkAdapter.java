/*
 * Connects QuickSDK's init and exit flow to the TsGameSDKApi channel and forwards each outcome to
 * the matching QuickSDK notifier. init passes the configured appid and appkey to the channel and
 * registers a relogin callback that reports a logout through UserAdapter. A successful init
 * notifies QuickSDK and starts a background wait that sets canLogin after two seconds. exit asks
 * the channel to run its exit flow and reports only the onExit choice as success. Exceptions
 * thrown while starting either call are reported to ExCollector and turned into failure
 * notifications.
 */
package com.quicksdk.apiadapter.dongyouxi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.TsGameSDKApi;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
	/**
	 * 日志打印标识
	 */
	private static  String tag = ActivityAdapter.tag;
	/**
	 * 渠道退出时,是否有退出界面
	 */
	private boolean channelHasExitDialog = true;
	/**
	 * 是否可以登录。初始化完成后还需等待一段时间，在等待完成之前为不可登录的。
	 */
	public boolean canLogin=false;
	/**
	 * Counts the seconds already waited; it starts at 0 and is never reset, so it carries over
	 * between timer calls.
	 */
	private int waitTime = 0;

	/**
	 * 初始化<br/>
	 *
	 * @param activity
	 */
	@Override
	public void init(Activity activity) {
		Log.d(tag, "init");
		try {
			//调用渠道SDK初始化方法:
			String appid= AppConfig.getInstance().getConfigValue("appid");
			String appkey= AppConfig.getInstance().getConfigValue("appkey");
			Log.d(tag,"appid======="+appid);
			// The appkey value itself is masked as *** in the log; only its absence shows as null.
			Log.d(tag,"appkey======="+(appkey == null ? "null" : "***"));
			TsGameSDKApi.getInstance().init(activity, appid, appkey, new InitCallBack() {
				@Override
				public void onInitWarning(String message) {}
				@Override
				public void onInitSuccess() {
					initSuccessed();// 初始化完成后调用
					timer(2);// 还需要两秒才能登录
				}
				@Override
				public void onInitFailure(String message) {
					initFailed(""+message);
				}
			});
			TsGameSDKApi.getInstance().registerReLoginCallBack(new ReLoginCallBack() {

				@Override
				public void onReLogin() {
					// A channel relogin request is treated as a logout of the current user.
					UserAdapter.getInstance().logoutSuccessed();
				}
			});

		} catch (Exception e) {
			// 异常上报
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	/**
	 * Sleeps one second per step on a background thread until waitTime reaches seconds; an
	 * interrupt only shortens that step.
	 */
	private void timer(final int seconds) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// With seconds 2 the loop runs twice, waitTime going 0 to 1 and then 1 to 2, each
				// step followed by a one-second sleep, and then canLogin is set. If an earlier run
				// already brought waitTime to seconds, canLogin is set at once.
				while(waitTime < seconds){
					waitTime++;
					Log.d(tag, "waitTime == "+waitTime);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						Log.e(tag, e.toString());
					}
				}
				canLogin = true;
			}
		}).start();
	}


	/**
	 * 渠道退出<br/>
	 *
	 * @param activity
	 */
	@Override
	public void exit(final Activity activity) {
		Log.d(tag, "exit");
		try {
			//调用渠道SDK退出方法:
			int orientation = activity.getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT?0:1;
			TsGameSDKApi.getInstance().exit(activity, orientation, new ExitCallBack() {
				@Override
				public void onExit() {
					exitSuccessed();
				}
				@Override
				public void onContinueGame() {
				}
				@Override
				public void onCancel() {
				}
			},null);

		} catch (Exception e) {
			// 异常上报
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}
	@Override
	public boolean isShowExitDialog() {
		// The field starts true and is not reassigned in this class, so this returns true.
		return channelHasExitDialog;
	}
	@Override
	public String getSdkSubVersion() {
		// SDK子版本号
		return "4";
	}
	@Override
	public String getChannelSdkVersion() {
		// 渠道SDK版本号
		return "4.0.0";
	}
	@Override
	public void checkUpdate(Activity activity) {
	}

	public void initSuccessed() {
		Log.d(tag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}
	public void initFailed(Throwable e) {
		Log.e(tag, "init failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), "");
		}
	}
	public void initFailed(String failInfo) {
		Log.e(tag, "init failed:"+failInfo);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// A null failInfo reaches the notifier as an empty string.
			QuickSDK.getInstance().getInitNotifier().onFailed(failInfo == null ? "" : failInfo, "");
		}
	}
	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}
	public void exitFailed(Throwable e) {
		Log.e(tag, "exit failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
		}
	}
	public void exitFailed(String failInfo) {
		Log.e(tag, "exit failed :"+failInfo);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(failInfo == null ? "" : failInfo, "");
		}
	}

	public static void printThrowableInfo(Throwable e) {
		// 打印错误堆栈信息
		Log.e(tag, "====printThrowableInfo begin====");
		// The stack trace is written into a string so it can go to the Android log as one entry
		// between the begin and end markers; PayAdapter also uses this method for pay failures.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		Log.e(tag, sw.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}

	/**
	 * The holder class creates the one shared SdkAdapter when getInstance is first called.
	 */
	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}
}
