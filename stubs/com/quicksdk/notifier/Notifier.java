// Stand-in for the host framework's init, exit and logout notifiers, which the game hands to QuickSDK.
package com.quicksdk.notifier;

public interface Notifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
