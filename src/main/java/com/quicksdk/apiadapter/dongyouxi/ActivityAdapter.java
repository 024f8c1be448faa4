/*
 * Holds one public, non-final static string that UserAdapter copies into its own tag field.
 */
package com.quicksdk.apiadapter.dongyouxi;

public class ActivityAdapter {
	/**
	 * 日志打印标识,各适配器共用
	 */
	public static String tag = "dongyouxi";
}
