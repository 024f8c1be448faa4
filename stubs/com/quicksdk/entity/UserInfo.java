/** Stand-in for the host framework that loads the adapter. */
package com.quicksdk.entity;

public class UserInfo {
	private String userName;
	private String channelToken;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getChannelToken() {
		return channelToken;
	}

	public void setChannelToken(String channelToken) {
		this.channelToken = channelToken;
	}
}
