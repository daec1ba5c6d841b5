// Stand-in for the host framework's check of a channel login on its own server: it accepts the
// user and hands it to the notifier.
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {

	private static class Holder {
		private static Connect instance = new Connect();
	}

	public static Connect getInstance() {
		return Holder.instance;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		if (notifier != null) {
			notifier.onSuccess(userInfo);
		}
	}
}
