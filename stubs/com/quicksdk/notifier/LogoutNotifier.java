/** Stand-in for the host framework that loads the adapter. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
}
