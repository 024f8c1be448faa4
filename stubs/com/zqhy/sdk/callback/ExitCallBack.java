/** Stand-in for the channel SDK. */
package com.zqhy.sdk.callback;

public interface ExitCallBack {
	void onExit();

	void onContinueGame();

	void onCancel();
}
