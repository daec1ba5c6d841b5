// Stand-in for the host framework's adapter interface: only the members that the adapter overrides.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {

	String getChannelSdkVersion();

	String getSdkSubVersion();

	void checkUpdate(Activity activity);

	void init(Activity activity);

	boolean isShowExitDialog();

	void exit(Activity activity);
}
