/*
 * Stores one static role reference shared by the whole process; each call replaces it, and it is
 * null before the first call.
 */
package com.quicksdk.apiadapter.dongyouxi;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 保存游戏最近一次传入的角色信息
 */
public class CheckGameRoleInfo {
	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}
}
