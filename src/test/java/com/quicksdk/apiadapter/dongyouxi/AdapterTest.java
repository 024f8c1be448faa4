/*
 * Drives SdkAdapter, UserAdapter and PayAdapter under Robolectric against TsGameSDKApi, with
 * Game's notifiers appending one line per host event to events. Each test can then compare the
 * exact sequence of events. The channel and the adapters come from getInstance and keep state
 * between tests. So setUp resets the config, the account, the pay result and the notifiers, and
 * tests that need a logged-out user or a given canLogin value set it first.
 */
package com.quicksdk.apiadapter.dongyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.quicksdk.apiadapter.dongyouxi.Game.order;
import static com.quicksdk.apiadapter.dongyouxi.Game.role;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.quicksdk.utility.AppConfig;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.TsGameSDKApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
	private final List<String> events = new ArrayList<String>();
	private final TsGameSDKApi channel = TsGameSDKApi.getInstance();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppConfig.getInstance().setConfigValue("appid", "1001");
		AppConfig.getInstance().setConfigValue("appkey", "key");
		channel.setAccount("player", "token-1");
		channel.setPayResult(TsGameSDKApi.PayResult.UNPAID);
		// JUnit builds a new test object per test, so the notifiers must be rebound to this
		// object's list or events would go to the previous one.
		Game.setNotifiers(events::add);
	}

	private void login() {
		// Setting the flag by hand skips the wait after init, so these tests do not depend on
		// timing.
		SdkAdapter.getInstance().canLogin = true;
		UserAdapter.getInstance().login(activity);
		// Clearing here leaves only the events that come after login for the caller to check.
		events.clear();
	}

	@Test
	public void initReportsSuccessAndAllowsLoginAfterTheWait() throws InterruptedException {
		SdkAdapter.getInstance().canLogin = false;
		SdkAdapter.getInstance().init(activity);
		assertEquals("[init onSuccess]", events.toString());
		// Polls at most 50 times at 100 ms, about 5 seconds, for the flag to turn true.
		for (int i = 0; i < 50 && !SdkAdapter.getInstance().canLogin; i++) {
			Thread.sleep(100);
		}
		assertTrue(SdkAdapter.getInstance().canLogin);
	}

	@Test
	public void initWithoutAppidFails() {
		AppConfig.getInstance().setConfigValue("appid", "");
		SdkAdapter.getInstance().init(activity);
		assertEquals("[init onFailed appid or appkey is empty]", events.toString());
	}

	@Test
	public void loginIsRefusedUntilCanLoginThenKeepsTheChannelUser() {
		UserAdapter.getInstance().logoutSuccessed();
		SdkAdapter.getInstance().canLogin = false;
		UserAdapter.getInstance().login(activity);
		// Index 1, because index 0 is the logout from logoutSuccessed above and index 2 will be
		// the later successful login.
		assertTrue(events.get(1).startsWith("login onFailed"));
		assertNull(UserAdapter.getInstance().getUserInfo(activity));

		SdkAdapter.getInstance().canLogin = true;
		UserAdapter.getInstance().login(activity);
		assertEquals("login onSuccess player token-1", events.get(2));
		assertEquals("token-1", UserAdapter.getInstance().getUserInfo(activity).getChannelToken());
	}

	@Test
	public void channelReLoginLogsTheUserOut() {
		SdkAdapter.getInstance().init(activity);
		login();
		// reLogin fires the callback registered during init, so init must run first for the logout
		// to happen.
		channel.reLogin();
		assertEquals("[logout onSuccess]", events.toString());
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void payHandsOrderRoleAndUserToTheChannel() {
		login();
		channel.setPayResult(TsGameSDKApi.PayResult.PAID);
		// Q1 is the host's order id and is expected as both out_trade_no and extendsinfo. serverid
		// should be 12, from the role's text "12", and amount 6.5 from the order. The username and
		// token come from the login above.
		PayAdapter.getInstance().pay(activity, "Q1", "C1", order("cp1"), role());
		PayParams params = channel.lastPayParams;
		assertEquals("Q1", params.out_trade_no);
		assertEquals("Q1", params.extendsinfo);
		assertEquals("player", params.username);
		assertEquals("token-1", params.token);
		assertEquals(12, params.serverid);
		assertEquals(6.5f, params.amount, 0);
		assertEquals("Gem S12 r1 Hero", params.product_name + " " + params.servername + " "
				+ params.role_id + " " + params.role_name);
		assertEquals("[pay onSuccess Q1 cp1 extra]", events.toString());
	}

	@Test
	public void unpaidAndCancelledPayReportTheCpOrder() {
		login();
		// An empty host order id is expected to make out_trade_no fall back to the cp order id,
		// "cp1".
		PayAdapter.getInstance().pay(activity, "", "C1", order("cp1"), role());
		assertEquals("cp1", channel.lastPayParams.out_trade_no);
		channel.setPayResult(TsGameSDKApi.PayResult.CANCELLED);
		PayAdapter.getInstance().pay(activity, "Q2", "C2", order("cp2"), role());
		assertEquals("[pay onFailed cp1 unpaid, pay onCancel cp2]", events.toString());
	}

	@Test
	public void payWithoutOrderOrUserFails() {
		login();
		PayAdapter.getInstance().pay(activity, "Q1", "C1", order("cp1"), role());
		PayAdapter.getInstance().pay(activity, "Q2", "C2", null, role());
		UserAdapter.getInstance().logoutSuccessed();
		PayAdapter.getInstance().pay(activity, "Q3", "C3", order("cp3"), role());
		// Index 0 is the unpaid cp1 pay and index 2 the logout; indexes 1 and 3 are the failures
		// for the null order and for the missing user.
		assertEquals("pay onFailed cp1 没有订单信息", events.get(1));
		assertTrue(events.get(3).startsWith("pay onFailed cp3"));
	}

	@Test
	public void exitPassesOrientationAndReportsExit() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		SdkAdapter.getInstance().exit(activity);
		// Portrait is expected to reach the channel as 1 and landscape as 0.
		assertEquals(1, channel.lastExitOrientation);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		SdkAdapter.getInstance().exit(activity);
		assertEquals(0, channel.lastExitOrientation);
		assertEquals("[exit onSuccess, exit onSuccess]", events.toString());
	}
}
