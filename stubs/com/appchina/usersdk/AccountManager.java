package com.appchina.usersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the sign-in service's SDK, which is not rebuilt here. Users sign in by name on
 * YYHLoginActivity, are kept in memory and get the next user id and a random ticket.
 */
public class AccountManager {
	static CallBackListener loginListener;
	private static Account currentUser;
	private static int lastUserId = 10000;

	public static void openYYHSplash(Activity activity, int orientation, int millis,
			SplashListener listener) {
		new Handler(Looper.getMainLooper()).postDelayed(listener::onAnimOver, millis);
	}

	public static void openYYHLoginActivity(Activity activity, int orientation,
			CallBackListener listener) {
		loginListener = listener;
		activity.startActivity(new Intent(activity, YYHLoginActivity.class));
	}

	static Account signIn(String name) {
		Account account = new Account();
		account.userId = ++lastUserId;
		account.userName = account.openName = account.nickName = name;
		account.accountType = "yyh";
		account.avatarUrl = "";
		account.actived = true;
		account.ticket = UUID.randomUUID().toString();
		currentUser = account;
		return account;
	}

	public static boolean isLogin(Context context) {
		return currentUser != null;
	}

	public static Account getCurrentUser() {
		return currentUser;
	}

	public static void openYYHAccountCenter(Activity activity, int orientation, boolean showLogout,
			AccountCenterListener listener) {
		new AlertDialog.Builder(activity).setTitle("账号中心")
				.setMessage(currentUser == null ? "未登录" : "用户：" + currentUser.userName)
				.setPositiveButton("注销", (dialog, which) -> {
					currentUser = null;
					listener.onLogout();
				}).show();
	}
}
