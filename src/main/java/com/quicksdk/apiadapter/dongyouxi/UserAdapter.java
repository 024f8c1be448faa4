/*
 * Connects the host's login flow to TsGameSDKApi. login first checks SdkAdapter's canLogin flag,
 * then asks the channel to sign in, and turns its callback into a UserInfo. That UserInfo is kept
 * on this adapter and handed to QuickSDK's login notifier. logoutSuccessed clears the user and
 * tells the logout notifier. Each notification is skipped when QuickSDK has no notifier of that
 * kind, and getUserInfo returns whatever the last success or logout left.
 */
package com.quicksdk.apiadapter.dongyouxi;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.platform.TsGameSDKApi;

/**
 * 用户
 */
public class UserAdapter implements IUserAdapter {
	/**
	 * 日志打印标识
	 */
	private String tag = ActivityAdapter.tag;
	/**
	 * 当前登录的渠道用户,未登录或已登出时为null
	 */
	private UserInfo userInfo;

	/**
	 * 渠道登录,初始化后的等待结束(SdkAdapter.canLogin)之前拒绝登录
	 *
	 * @param activity
	 */
	@Override
	public void login(Activity activity) {
		Log.d(tag, "login");
		if (!SdkAdapter.getInstance().canLogin) {
			// The refusal still reaches the host's notifier, and no channel call is made.
			loginFailed("初始化尚未完成,请稍后登录");
			return;
		}
		try {
			TsGameSDKApi.getInstance().login(activity, new LoginCallBack() {
				@Override
				public void onLoginSuccess(String username, String token) {
					UserInfo user = new UserInfo();
					user.setUserName(username);
					user.setChannelToken(token);
					loginSuccessed(user);
				}
				@Override
				public void onLoginFailure(String message) {
					// Concatenation turns a null message into the text "null" rather than passing
					// null on.
					loginFailed("" + message);
				}
			});
		} catch (Exception e) {
			// 异常上报
			ExCollector.reportError(e, ExNode.LOGIN);
			SdkAdapter.printThrowableInfo(e);
			// getMessage may be null; loginFailed maps null to "".
			loginFailed(e.getMessage());
		}
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	public void loginSuccessed(UserInfo user) {
		Log.d(tag, "login successed");
		userInfo = user;
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
		}
	}

	public void loginFailed(String failInfo) {
		Log.e(tag, "login failed:" + failInfo);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(failInfo == null ? "" : failInfo, "");
		}
	}

	/**
	 * 渠道要求重新登录时调用:清除当前用户并通知游戏已登出
	 */
	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	/**
	 * The JVM builds adapter once, when getInstance first touches this holder class.
	 */
	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}
}
