/** Stand-in for the host framework that loads the adapter. */
package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

/** Holds the settings that the game gives it. */
public class AppConfig {
	private static final AppConfig instance = new AppConfig();
	private final Map<String, String> values = new HashMap<String, String>();

	public static AppConfig getInstance() {
		return instance;
	}

	public String getConfigValue(String key) {
		return values.get(key);
	}

	public void setConfigValue(String key, String value) {
		values.put(key, value);
	}

	public String getChannelType() {
		return getConfigValue("channelType");
	}

	public String getProductCode() {
		return getConfigValue("productCode");
	}
}
