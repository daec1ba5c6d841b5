// Stand-in for the channel SDK, an account and sign-in service. It shows no screen and answers
// nothing by itself: it keeps what it is handed in public fields, and whoever plays the user sets
// the signed-in UID and token and calls the kept listeners, as the SDK's own screens would.
package com.baidu.gamesdk;

import android.app.Activity;

public class BDGameSDK {

	public static String loginUid;
	public static String loginAccessToken;

	public static IResponse<Void> loginListener;
	public static IResponse<Void> changeAccountListener;
	public static IResponse<Void> sessionInvalidListener;
	public static IResponse<Long> antiAddictionListener;
	public static OnGameExitListener exitListener;

	public static String userData;
	public static boolean floatViewShown;
	public static boolean dialogForceClosed;
	public static boolean updateInfoQueried;

	public static void login(IResponse<Void> listener) {
		loginListener = listener;
	}

	public static void logout() {
		loginUid = null;
		loginAccessToken = null;
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginAccessToken;
	}

	public static void showFloatView(Activity activity) {
		floatViewShown = true;
	}

	public static void closeFloatView(Activity activity) {
		floatViewShown = false;
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void setAntiAddictionListener(IResponse<Long> listener) {
		antiAddictionListener = listener;
	}

	public static void forceCloseDialog(Activity activity) {
		dialogForceClosed = true;
	}

	public static void queryGameUpdateInfo(Activity activity) {
		updateInfoQueried = true;
	}

	public static void reportUserData(String data) {
		userData = data;
	}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		exitListener = listener;
	}
}
