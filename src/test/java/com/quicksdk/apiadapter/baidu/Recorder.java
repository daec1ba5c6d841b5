package com.quicksdk.apiadapter.baidu;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.Notifier;

import java.util.List;

/**
 * A game's notifier for the tests and the example: each callback is printed and added to a list
 * as "name result", with the user as "uid/username/token".
 */
class Recorder implements Notifier, LoginNotifier {

	private final String name;
	private final List<String> events;

	Recorder(String name, List<String> events) {
		this.name = name;
		this.events = events;
	}

	private void record(String event) {
		System.out.println("notifier: " + name + " " + event);
		events.add(name + " " + event);
	}

	@Override
	public void onSuccess() {
		record("success");
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		record("success " + describe(userInfo));
	}

	static String describe(UserInfo userInfo) {
		return userInfo == null ? "null" : userInfo.getUID() + "/" + userInfo.getUserName() + "/" + userInfo.getToken();
	}

	@Override
	public void onCancel() {
		record("cancel");
	}

	@Override
	public void onFailed(String message, String trace) {
		record("failed " + message);
	}
}
