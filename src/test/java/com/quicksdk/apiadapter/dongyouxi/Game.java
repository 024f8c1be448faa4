/*
 * Builds the fixed order and role whose values the pay tests compare against. setNotifiers uses
 * QuickSDK's chained setters to install notifiers on the shared instance. Each call replaces all
 * five notifiers, so only the latest sink receives events. Every onFailed drops its trace
 * argument.
 */
package com.quicksdk.apiadapter.dongyouxi;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

import java.util.function.Consumer;

/**
 * The game's part: the host's notifiers, each handing one line of what it got to the sink, and an
 * order and a role to pay with.
 */
public class Game {
	public static OrderInfo order(String cpOrderID) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID(cpOrderID);
		order.setGoodsName("Gem");
		order.setCount(3);
		// 6.5 is exact in both double and float, so AdapterTest can compare the channel's float
		// amount with zero tolerance.
		order.setAmount(6.5);
		order.setExtrasParams("extra");
		return order;
	}

	public static GameRoleInfo role() {
		GameRoleInfo role = new GameRoleInfo();
		// The server id is text here; AdapterTest expects the channel to receive it as the int 12.
		role.setServerID("12");
		role.setServerName("S12");
		role.setGameRoleID("r1");
		role.setGameRoleName("Hero");
		return role;
	}

	public static void setNotifiers(final Consumer<String> sink) {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			public void onSuccess() {
				sink.accept("init onSuccess");
			}
			public void onFailed(String message, String trace) {
				sink.accept("init onFailed " + message);
			}
		}).setLoginNotifier(new LoginNotifier() {
			public void onSuccess(UserInfo userInfo) {
				// Name then token, for example "login onSuccess player token-1".
				sink.accept("login onSuccess " + userInfo.getUserName() + " " + userInfo.getChannelToken());
			}
			public void onFailed(String message, String trace) {
				sink.accept("login onFailed " + message);
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			public void onSuccess() {
				sink.accept("logout onSuccess");
			}
		}).setPayNotifier(new PayNotifier() {
			public void onSuccess(String orderID, String cpOrderID, String extrasParams) {
				// Host order id first, then cp order id and extras, for example "pay onSuccess Q1
				// cp1 extra".
				sink.accept("pay onSuccess " + orderID + " " + cpOrderID + " " + extrasParams);
			}
			public void onCancel(String cpOrderID) {
				sink.accept("pay onCancel " + cpOrderID);
			}
			public void onFailed(String cpOrderID, String message, String trace) {
				// The cp order id comes before the message, for example "pay onFailed cp1 unpaid".
				sink.accept("pay onFailed " + cpOrderID + " " + message);
			}
		}).setExitNotifier(new ExitNotifier() {
			public void onSuccess() {
				sink.accept("exit onSuccess");
			}
			public void onFailed(String message, String trace) {
				sink.accept("exit onFailed " + message);
			}
		});
	}
}
