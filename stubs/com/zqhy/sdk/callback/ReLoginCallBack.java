/** Stand-in for the channel SDK. */
package com.zqhy.sdk.callback;

public interface ReLoginCallBack {
	void onReLogin();
}
