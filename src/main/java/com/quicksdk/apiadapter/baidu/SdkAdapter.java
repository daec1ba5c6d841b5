/*
 * Connects the Baidu game SDK's init and exit flows to the QuickSDK notifiers. init registers a
 * floating-window account-switch listener and a session-invalid listener, then starts an update
 * query and reports success. Any exception thrown on the way is sent to ExCollector and reported
 * as failure instead. exit hands control to Baidu's exit flow and reports success only from that
 * flow's callback. Every success and failure helper checks that its notifier is not null, so a
 * result is dropped when no notifier is set. Account changes are passed on to the UserAdapter
 * singleton.
 */
package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
	
	private static String tag = ActivityAdapter.TAG;
	
	/**
	 * This field is private and is set only here, so isShowExitDialog always returns true.
	 */
	private boolean channelHasExitDialog = true;
	
	@Override
	public String getChannelSdkVersion() {
		return "1.6.0";
	}
	
	@Override
	public String getSdkSubVersion() {
		return "73";
	}
	
	@Override
	public void checkUpdate(Activity activity) {

	}
	
	@Override
	public void init(final Activity activity) {
		Log.d(tag, "init");
		try {
			BDGameSDK.setSuspendWindowChangeAccountListener(activity,
					new IResponse<Void>() {
						@Override
						public void onResponse(int resultCode, String resultDesc,
								Void extraData) {
							// Code 0 shows the float view again and reports a switch that uses
							// Baidu's current UID as both UID and username. Code -20 and any other
							// code both go to logoutSuccessed, which clears the stored user.
							switch (resultCode) {
							case 0:
								BDGameSDK.showFloatView(activity);
								UserAdapter.getInstance().switchAccountSuccessed(activity, BDGameSDK.getLoginUid(), BDGameSDK.getLoginUid(), BDGameSDK.getLoginAccessToken());
								break;
							case -20:
								UserAdapter.getInstance().logoutSuccessed();
								break;

							default:
								UserAdapter.getInstance().logoutSuccessed();
								break;
							}
						}
					});
			BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
				public void onResponse(int resultCode, String resultDesc,
						Void extraData) {
					// Other result codes are ignored. For code 0 a toast asks the player to log in
					// again, and logout then closes the Baidu session and float view and clears
					// the user.
					if (resultCode == 0) {
						Toast.makeText(activity.getApplicationContext(),
								"会话失效，请重新登录", Toast.LENGTH_LONG).show();
						UserAdapter.getInstance().logout(activity);
					}
				}
			});
			
			Log.d(tag, "闪屏中初始化,此处仅回调接口");
			// Success is reported once the listeners are registered and the update query has
			// started. If queryGameUpdateInfo throws, only initFailed runs.
			BDGameSDK.queryGameUpdateInfo(activity);
			       
			initSuccessed();
		}catch(Exception e){
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}
	
	@Override
	public boolean isShowExitDialog(){
		return this.channelHasExitDialog;
	}
	
	@Override
	public void exit(Activity activity) {
		Log.d(tag, "exit");
		try{
		// Success reaches the exit notifier only if Baidu calls onGameExit. Only an exception
		// thrown synchronously by gameExit reaches exitFailed.
		BDGameSDK.gameExit(activity, new OnGameExitListener() {
			public void onGameExit() {
				exitSuccessed();
			}
		});
		}catch(Exception e){
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}
	
	public void initSuccessed(){
		Log.d(tag, "init successed");
		
		if(QuickSDK.getInstance().getInitNotifier() != null){
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}
	
	public void initFailed(Throwable throwable){
		Log.e(tag, "init failed");
		printThrowableInfo(throwable);
		if(QuickSDK.getInstance().getInitNotifier() != null){
			// The String overload turns null into "", but this one passes getMessage() through
			// unchanged, even when it is null.
			QuickSDK.getInstance().getInitNotifier().onFailed(throwable.getMessage(), "");
		}
	}
	
	public void initFailed(String data) {
		Log.e(tag, "init failed:" + data);
		if(QuickSDK.getInstance().getInitNotifier() != null){
			QuickSDK.getInstance().getInitNotifier().onFailed(data == null ? "" : data, "");
		}
	}
	
	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	public void exitFailed(Throwable throwable) {
		Log.e(tag, "exit failed");
		printThrowableInfo(throwable);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(throwable.getMessage(), "");
		}
	}


	public void exitFailed(String data) {
		Log.e(tag, "exit failed :" + data);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(data == null ? "" : data, "");
		}
	}
	
	
	/**
	 * Writing the stack trace into a StringWriter logs it as one entry between the begin and end
	 * markers.
	 */
	public static void printThrowableInfo(Throwable e) {
		Log.e(tag, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		Log.e(tag, sw.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}
	
	/**
	 * Holder idiom: the JVM creates the singleton once, on the first getInstance call, because
	 * that call loads the holder class.
	 */
	private static class AdapterHolder{
		private static SdkAdapter adapter = new SdkAdapter();
	}
	
	public static SdkAdapter getInstance(){
		return AdapterHolder.adapter;
	}

	
}
