/*
 * Plays one session end to end under Robolectric, printing each notifier event to standard output.
 * It sets the config and builds an activity, then runs init and polls canLogin every 100 ms. It
 * then logs in with a preset channel account, pays, fires a channel re-login and exits.
 */
package com.quicksdk.apiadapter.dongyouxi;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.quicksdk.utility.AppConfig;
import com.zqhy.sdk.platform.TsGameSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start of the adapter: plays the host's and the game's part under Robolectric (the Android
 * host). Run it with: mvn -q test -Dtest=AdapterExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {
	@Test
	public void run() throws InterruptedException {
		AppConfig.getInstance().setConfigValue("appid", "1001");
		AppConfig.getInstance().setConfigValue("appkey", "demo-key");
		AppConfig.getInstance().setConfigValue("callbackUrl", "http://localhost/callback");
		Game.setNotifiers(System.out::println);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		SdkAdapter.getInstance().init(activity);
		// No timeout here: the loop ends only once canLogin turns true.
		while (!SdkAdapter.getInstance().canLogin) {
			Thread.sleep(100);
		}
		TsGameSDKApi.getInstance().setAccount("player1", "channel-token");
		UserAdapter.getInstance().login(activity);

		PayAdapter.getInstance().pay(activity, "q-1001", "ch-1001", Game.order("cp-1001"), Game.role());
		TsGameSDKApi.getInstance().reLogin();
		SdkAdapter.getInstance().exit(activity);
	}
}
