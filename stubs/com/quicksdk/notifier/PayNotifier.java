/** Stand-in for the host framework that loads the adapter. */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String orderID, String cpOrderID, String extrasParams);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String trace);
}
