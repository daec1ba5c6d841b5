/*
 * Connects Baidu login, logout, account switching and role reporting to QuickSDK. One current
 * UserInfo is kept, and SdkAdapter's listeners share it: loginSuccessed and switchAccountSuccessed
 * replace it, logoutSuccessed clears it, and setGameRoleInfo reads it. After a successful login or
 * switch, the user and the login or switch notifier go to Connect.getInstance().login, and no
 * notifier is called here. Cancel and failure outcomes go straight to the matching notifier when
 * one is set.
 */
package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAdapter implements IUserAdapter {

	private String tag = ActivityAdapter.TAG;
	/**
	 * Null means no user is logged in, and setGameRoleInfo reports nothing while it is null.
	 */
	private UserInfo userInfo = null;
	
	private static class AdapterHolder{
		private static UserAdapter adapter = new UserAdapter();
	}
	
	public static UserAdapter getInstance(){
		return AdapterHolder.adapter;
	}
	
	@Override
	public void login(final Activity activity) {
		Log.d(tag, "login");
		try {
			// The try only covers posting the Runnable. Exceptions inside run() happen after login
			// has returned, so the catch below never sees them.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					BDGameSDK.login(new IResponse<Void>() {
						@Override
						public void onResponse(int resultCode, String resultDesc,
								Void extraData) {
							// Code 0 stores the user, shows the float view and adds an
							// anti-addiction listener. Code -20 counts as a cancel. Any other code
							// fails with "code:desc", so -1 with "err" becomes "-1:err".
							switch (resultCode) {
							case 0:

								Log.d(tag, "token received");
								loginSuccessed(activity, BDGameSDK.getLoginUid(),BDGameSDK.getLoginUid(), BDGameSDK.getLoginAccessToken());
								BDGameSDK.showFloatView(activity);
								BDGameSDK.setAntiAddictionListener(new IResponse<Long>() {

									@Override
									public void onResponse(int resultCode,
											String resultDesc, Long extraData) {
										// The dialog is force-closed whatever the result code, and
										// extraData is ignored.
										BDGameSDK.forceCloseDialog(activity);
									}
								});
								break;
							case -20:
								loginCanceled();
								break;
							default:
								loginFailed(resultCode+":"+resultDesc);
								break;
							}
						}
					});
				}
			});
		}catch(Exception e){
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
		
		
	}

	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {
			// If logout or closeFloatView throws, logoutSuccessed is never reached and the stored
			// user stays set, and logoutFailed reports the error.
			BDGameSDK.logout();
			BDGameSDK.closeFloatView(activity);
			
		logoutSuccessed();
	
		}catch(Exception e){
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}



	@Override
	public void setGameRoleInfo(final Activity activity, GameRoleInfo gameRoleInfo,
			boolean isCreate) {
		Log.d(tag, "setGameRoleInfo");
		
		// Role data is reported to the Baidu SDK as a JSON string
    	JSONObject data = new JSONObject();
		try {
			
			// Nothing is reported without a logged-in user. An empty username falls back to the UID.
			if(userInfo == null){
				Log.e(tag, "setGameRoleInfo: no user logged in");
				return;
			}
			String nick =  userInfo.getUserName();
			if(TextUtils.isEmpty(nick)){
				nick = userInfo.getUID();
			}
			// Parse errors, including a null string, leave the value at 0, so "12a" gives level 0.
			// Power works the same way.
			int level = 0;
			try{
				level = Integer.parseInt(gameRoleInfo.getGameRoleLevel());
			}catch(Exception ex){}
			int power = 0;
			try{
				power = Integer.parseInt(gameRoleInfo.getGameRolePower());
			}catch(Exception ex){}
			String role = gameRoleInfo.getGameRoleName();
			// A null or empty role name becomes a fixed default name, and a null or empty server
			// name becomes "0".
			if(TextUtils.isEmpty(role)){
				role = "战士";
			}
			String server = gameRoleInfo.getServerName();
			if(TextUtils.isEmpty(server)){
				server = "0";
			}
			// For example, an empty username with UID "u1" and level "5" gives nick "u1" and level
			// 5. The region is always the same constant.
			data.put("nick", nick);
			data.put("role", role);
			data.put("region", "中国");
			data.put("server", server);
			data.put("level", level);
			data.put("power",power);
			Log.d(tag, "data.toString()===="+data.toString());
	  		BDGameSDK.reportUserData(data.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	

	@Override
	public UserInfo getUserInfo(Activity context) {
		return userInfo;
	}
	
	public void loginSuccessed(Activity activity, String uid, String username, String token){
		Log.d(tag, "login successed");
		// Each login builds a new UserInfo and replaces the previous one, so getUserInfo returns
		// it right away, before Connect finishes.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(username);
		userInfo.setToken(token);

		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
	}
	
	public void loginFailed(Throwable throwable){
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(throwable);
		if(QuickSDK.getInstance().getLoginNotifier() != null){
			QuickSDK.getInstance().getLoginNotifier().onFailed(throwable.getMessage(), "");
		}
	}
	
	public void loginFailed(String data) {
		Log.e(tag, "login failed content：" + data);
	
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(data == null ? "" : data, "");
		}
	}
	
	
	public void loginCanceled(){
		Log.d(tag, "login canceled");
		if(QuickSDK.getInstance().getLoginNotifier() != null){
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}
	
	//切换账号的回调方法
	public void switchAccountSuccessed(Activity activity, String uid, String username, String token){
		// Same steps as loginSuccessed, but Connect gets the switch-account notifier in place of
		// the login notifier.
		Log.d(tag, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(username);
		userInfo.setToken(token);

		//login--account
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}
	
	
	/**
	 * Reports to the switch-account notifier, with null data turned into "". The log text still
	 * says login.
	 */
	public void switchAccountFailed(String data) {
		Log.e(tag, "login failed content：" + data);
	
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(data == null ? "" : data, "");
		}
	}
	
	
	/**
	 * Cancel reaches the switch-account notifier when one is set.
	 */
	public void switchAccountCanceled(){
		Log.d(tag, "login canceled");
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null){
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}
	
	
	
	public void logoutSuccessed(){
		Log.d(tag, "logout successed");
		// The user is cleared before notifying, so a logout listener that calls getUserInfo
		// already gets null.
		userInfo = null;
		
		if(QuickSDK.getInstance().getLogoutNotifier() != null){
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}
	
	public void logoutFailed(Throwable throwable){
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(throwable);
		if(QuickSDK.getInstance().getLogoutNotifier() != null){
			QuickSDK.getInstance().getLogoutNotifier().onFailed(throwable.getMessage(), "");
		}
	}
	
	public void logoutFailed(String data) {
		Log.e(tag, "logout failed content：" + data);
	
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(data == null ? "" : data, "");
		}
	}

}
