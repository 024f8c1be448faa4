/** Stand-in for the host framework that loads the adapter. */
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, PAY, EXIT
}
