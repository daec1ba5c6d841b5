// Stand-in for the host framework's entry point: holds the notifiers that the game hands in.
package com.quicksdk;

import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.Notifier;

public class QuickSDK {

	private Notifier initNotifier;
	private Notifier exitNotifier;
	private Notifier logoutNotifier;
	private LoginNotifier loginNotifier;
	private LoginNotifier switchAccountNotifier;

	private static class Holder {
		private static QuickSDK instance = new QuickSDK();
	}

	public static QuickSDK getInstance() {
		return Holder.instance;
	}

	public Notifier getInitNotifier() {
		return initNotifier;
	}

	public void setInitNotifier(Notifier notifier) {
		initNotifier = notifier;
	}

	public Notifier getExitNotifier() {
		return exitNotifier;
	}

	public void setExitNotifier(Notifier notifier) {
		exitNotifier = notifier;
	}

	public Notifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public void setLogoutNotifier(Notifier notifier) {
		logoutNotifier = notifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
	}

	public LoginNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public void setSwitchAccountNotifier(LoginNotifier notifier) {
		switchAccountNotifier = notifier;
	}
}
