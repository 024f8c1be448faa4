/** Stand-in for the channel SDK. */
package com.zqhy.sdk.callback;

public interface LoginCallBack {
	void onLoginSuccess(String username, String token);

	void onLoginFailure(String message);
}
