/**
 * Stand-in for the channel SDK (a sign-in and billing service, not rebuilt): init fails on an empty
 * appid or appkey; login answers the account named by {@link #setAccount}; pay answers unpaid unless
 * a test's own call to {@link #setPayResult} says otherwise; exit answers onExit; {@link #reLogin}
 * fires the registered re-login callback as the channel's account switch would.
 */
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.text.TextUtils;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.PayParams;

public class TsGameSDKApi {
	public enum PayResult { UNPAID, PAID, CANCELLED }

	private static final TsGameSDKApi instance = new TsGameSDKApi();
	private ReLoginCallBack reLoginCallBack;
	private String username;
	private String token;
	private PayResult payResult = PayResult.UNPAID;
	/** What the last pay and exit calls were given. */
	public PayParams lastPayParams;
	public int lastExitOrientation = -1;

	public static TsGameSDKApi getInstance() {
		return instance;
	}

	public void init(Activity activity, String appid, String appkey, InitCallBack callBack) {
		if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey)) {
			callBack.onInitFailure("appid or appkey is empty");
		} else {
			callBack.onInitSuccess();
		}
	}

	public void registerReLoginCallBack(ReLoginCallBack callBack) {
		reLoginCallBack = callBack;
	}

	/** The account that the player signs in with on the next login; null for none. */
	public void setAccount(String username, String token) {
		this.username = username;
		this.token = token;
	}

	public void login(Activity activity, LoginCallBack callBack) {
		if (username == null) {
			callBack.onLoginFailure("no account");
		} else {
			callBack.onLoginSuccess(username, token);
		}
	}

	public void setPayResult(PayResult payResult) {
		this.payResult = payResult;
	}

	public void pay(Activity activity, PayParams payParams, PayCallBack callBack) {
		lastPayParams = payParams;
		if (payResult == PayResult.PAID) {
			callBack.onPaySuccess(payParams.out_trade_no);
		} else if (payResult == PayResult.CANCELLED) {
			callBack.onPayCancel();
		} else {
			callBack.onPayFailure("unpaid");
		}
	}

	public void exit(Activity activity, int orientation, ExitCallBack callBack, Object extra) {
		lastExitOrientation = orientation;
		callBack.onExit();
	}

	/** Fires the registered re-login callback, as an account switch in the channel's own view would. */
	public void reLogin() {
		if (reLoginCallBack != null) {
			reLoginCallBack.onReLogin();
		}
	}
}
