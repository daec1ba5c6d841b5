// Stand-in for the host framework's error collector: it logs what it is given.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

	public static void reportError(Throwable throwable, ExNode node) {
		Log.e("ExCollector", node + ": " + throwable);
	}
}
