/*
 * Robolectric tests that drive the SdkAdapter and UserAdapter singletons against the stubbed
 * BDGameSDK and compare the notifier callbacks that Recorder writes into one shared list. Each
 * test plays the channel's screens: it sets the stub's public UID and token fields, then calls the
 * listeners the adapter left there. The adapters, QuickSDK and BDGameSDK keep their state in
 * statics and singletons, so it carries over between tests. setUp resets only some of it, and
 * tests that depend on other fields set those fields themselves.
 */
package com.quicksdk.apiadapter.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

	/**
	 * Shared by all five Recorders, so entries appear in the order the callbacks fired, as "name
	 * result".
	 */
	private final List<String> events = new ArrayList<>();
	/**
	 * Singletons, so a signed-in user can remain from an earlier test; roleReportSendsJson logs
	 * out first for that reason.
	 */
	private final SdkAdapter sdk = SdkAdapter.getInstance();
	private final UserAdapter user = UserAdapter.getInstance();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		QuickSDK quick = QuickSDK.getInstance();
		quick.setInitNotifier(new Recorder("init", events));
		quick.setExitNotifier(new Recorder("exit", events));
		quick.setLogoutNotifier(new Recorder("logout", events));
		quick.setLoginNotifier(new Recorder("login", events));
		quick.setSwitchAccountNotifier(new Recorder("switch", events));
		// These stub flags are static and are never reset by the adapter, so clearing them here
		// keeps one test's assertTrue from passing on another test's effect.
		BDGameSDK.floatViewShown = false;
		BDGameSDK.dialogForceClosed = false;
		BDGameSDK.updateInfoQueried = false;
		// init reports "init success" to the init Recorder, and the list is cleared afterwards so
		// every test starts from an empty list.
		sdk.init(activity);
		events.clear();
	}

	/**
	 * login must run first because the stub only stores the listener there; UID and token are set
	 * before onResponse so they are in place when the listener runs. Code 0 means success and -20
	 * means cancel, as the tests below expect.
	 */
	private void answerLogin(int code, String desc, String uid, String token) {
		user.login(activity);
		BDGameSDK.loginUid = uid;
		BDGameSDK.loginAccessToken = token;
		BDGameSDK.loginListener.onResponse(code, desc, null);
	}

	/**
	 * Reports the role with isCreate true and parses the string the adapter passed to
	 * reportUserData, so this throws if nothing was reported since userData was last set.
	 */
	private JSONObject reportRole(String name, String level, String power, String server) throws Exception {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleName(name);
		role.setGameRoleLevel(level);
		role.setGameRolePower(power);
		role.setServerName(server);
		user.setGameRoleInfo(activity, role, true);
		return new JSONObject(BDGameSDK.userData);
	}

	@Test
	public void versions() {
		assertEquals("1.6.0", sdk.getChannelSdkVersion());
		assertEquals("73", sdk.getSdkSubVersion());
		assertTrue(sdk.isShowExitDialog());
	}

	@Test
	public void initRegistersListenersReportsSuccessAndQueriesUpdate() {
		// Nulling the listeners left by setUp proves that this second init registers them again.
		BDGameSDK.changeAccountListener = null;
		BDGameSDK.sessionInvalidListener = null;
		sdk.init(activity);
		assertEquals(Arrays.asList("init success"), events);
		assertTrue(BDGameSDK.changeAccountListener != null && BDGameSDK.sessionInvalidListener != null);
		assertTrue(BDGameSDK.updateInfoQueried);
	}

	@Test
	public void loginStoresUserShowsFloatViewAndClosesAntiAddictionDialog() {
		answerLogin(0, "ok", "u1", "t1");
		// The UID fills both the UID and user-name slots of "uid/username/token", so u1 appears
		// twice.
		assertEquals(Arrays.asList("login success u1/u1/t1"), events);
		assertEquals("u1", user.getUserInfo(activity).getUserName());
		assertTrue(BDGameSDK.floatViewShown);
		BDGameSDK.antiAddictionListener.onResponse(5, "minor", 0L);
		assertTrue(BDGameSDK.dialogForceClosed);
	}

	@Test
	public void loginCancelFailureAndMissingActivity() {
		// -20 gives a cancel, -5 a failure whose message is "code:desc", and a null activity a
		// third failure whose message is checked only by prefix.
		answerLogin(-20, "canceled", null, null);
		answerLogin(-5, "net", null, null);
		user.login(null);
		assertEquals("login cancel", events.get(0));
		assertEquals("login failed -5:net", events.get(1));
		assertTrue(events.get(2).startsWith("login failed") && events.size() == 3);
	}

	@Test
	public void logoutClosesFloatViewAndClearsUser() {
		answerLogin(0, "ok", "u1", "t1");
		events.clear();
		user.logout(activity);
		assertEquals(Arrays.asList("logout success"), events);
		assertFalse(BDGameSDK.floatViewShown);
		assertNull(user.getUserInfo(activity));
	}

	@Test
	public void switchAccountFromFloatWindow() {
		answerLogin(0, "ok", "u1", "t1");
		events.clear();
		// Reset so the assertion below proves the account switch itself shows the float view
		// again.
		BDGameSDK.floatViewShown = false;
		BDGameSDK.loginUid = "u2";
		BDGameSDK.loginAccessToken = "t2";
		BDGameSDK.changeAccountListener.onResponse(0, "ok", null);
		assertTrue(BDGameSDK.floatViewShown);
		assertEquals("u2", user.getUserInfo(activity).getUID());
		user.switchAccountFailed("busy");
		user.switchAccountCanceled();
		assertEquals(Arrays.asList("switch success u2/u2/t2", "switch failed busy", "switch cancel"), events);
	}

	@Test
	public void switchAccountWithOtherCodesLogsOut() {
		// A cancel code and a failure code are both expected to end in a logout rather than a
		// switch callback.
		for (int code : new int[] {-20, -1}) {
			answerLogin(0, "ok", "u1", "t1");
			events.clear();
			BDGameSDK.changeAccountListener.onResponse(code, "", null);
			assertEquals(Arrays.asList("logout success"), events);
			assertNull(user.getUserInfo(activity));
		}
	}

	@Test
	public void sessionExpiryShowsToastAndLogsOutOnlyOnCodeZero() {
		answerLogin(0, "ok", "u1", "t1");
		events.clear();
		// A nonzero code must change nothing: no event, the user kept and no toast.
		BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
		assertTrue(events.isEmpty() && user.getUserInfo(activity) != null);
		assertNull(ShadowToast.getTextOfLatestToast());
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		assertEquals("会话失效，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("logout success"), events);
		assertNull(user.getUserInfo(activity));
	}

	@Test
	public void exitReportsSuccessWhenChannelConfirms() {
		// Nothing is reported until the channel's exit screen calls back.
		sdk.exit(activity);
		assertTrue(events.isEmpty());
		BDGameSDK.exitListener.onGameExit();
		assertEquals(Arrays.asList("exit success"), events);
	}

	@Test
	public void roleReportSendsJson() throws Exception {
		// With no signed-in user, the role report must leave userData null.
		user.logout(activity);
		BDGameSDK.userData = null;
		user.setGameRoleInfo(activity, new GameRoleInfo(), true);
		assertNull(BDGameSDK.userData);
		answerLogin(0, "ok", "u1", "t1");
		reportRole("hero", "12", "300", "s1");
		// nick is taken from the user name u1, region is fixed, and level "12" and power "300"
		// become the JSON numbers 12 and 300.
		assertEquals("{\"nick\":\"u1\",\"role\":\"hero\",\"region\":\"中国\",\"server\":\"s1\",\"level\":12,\"power\":300}",
				BDGameSDK.userData);
	}

	@Test
	public void roleReportDefaults() throws Exception {
		answerLogin(0, "ok", "u1", "t1");
		// The expected defaults: an empty name gives a fixed role name, a null server gives "0",
		// and an unparsable level such as "12a" or a null power gives 0.
		JSONObject data = reportRole("", "12a", null, null);
		assertEquals("战士", data.getString("role"));
		assertEquals("0", data.getString("server"));
		assertEquals(0, data.getInt("level"));
		assertEquals(0, data.getInt("power"));
	}
}
