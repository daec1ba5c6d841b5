package com.quicksdk.apiadapter.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the host framework's part: a game's Activity hands printing notifiers to QuickSDK and calls
 * the adapter through getInstance(), while the lines marked "user" play the person at the channel
 * SDK's screens. Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	private static void show(String what, Object value) {
		System.out.println("example: " + what + " " + value);
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> events = new ArrayList<>();
		QuickSDK quick = QuickSDK.getInstance();
		quick.setInitNotifier(new Recorder("init", events));
		quick.setLoginNotifier(new Recorder("login", events));
		quick.setSwitchAccountNotifier(new Recorder("switch", events));
		quick.setLogoutNotifier(new Recorder("logout", events));
		quick.setExitNotifier(new Recorder("exit", events));
		SdkAdapter sdk = SdkAdapter.getInstance();
		UserAdapter user = UserAdapter.getInstance();

		show("channel SDK version", sdk.getChannelSdkVersion() + ", sub version " + sdk.getSdkSubVersion()
				+ ", exit dialog " + sdk.isShowExitDialog());
		sdk.init(activity);

		user.login(activity);
		// user: signs in as 10001 on the channel's login screen
		BDGameSDK.loginUid = "10001";
		BDGameSDK.loginAccessToken = "token-a";
		BDGameSDK.loginListener.onResponse(0, "login ok", null);
		show("float view shown", BDGameSDK.floatViewShown);

		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleName("knight");
		role.setGameRoleLevel("12");
		role.setGameRolePower("3500");
		role.setServerName("s1");
		user.setGameRoleInfo(activity, role, true);
		show("user data at channel SDK", BDGameSDK.userData);
		show("current user", Recorder.describe(user.getUserInfo(activity)));

		// user: switches to account 10002 from the floating window
		BDGameSDK.loginUid = "10002";
		BDGameSDK.loginAccessToken = "token-b";
		BDGameSDK.changeAccountListener.onResponse(0, "switched", null);
		show("current user", Recorder.describe(user.getUserInfo(activity)));

		// channel SDK: the session expires
		BDGameSDK.sessionInvalidListener.onResponse(0, "session expired", null);
		show("toast", ShadowToast.getTextOfLatestToast());

		user.logout(activity);
		show("current user", Recorder.describe(user.getUserInfo(activity)));

		sdk.exit(activity);
		// user: confirms on the channel's exit screen
		BDGameSDK.exitListener.onGameExit();
	}
}
