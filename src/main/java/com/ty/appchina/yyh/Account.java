/*
 * Shows an SDK splash and then a screen whose buttons start login, report login state and open the
 * account centre, open AppChinaActivity, or close the screen. One stored integer picks landscape
 * (0, the default) or portrait, and it is passed unchanged to every SDK call here. A toolbar is
 * created only after a successful login and is hidden in onDestroy.
 */
package com.ty.appchina.yyh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;
import com.appchina.usersdk.AccountCenterListener;
import com.appchina.usersdk.AccountManager;
import com.appchina.usersdk.CallBackListener;
import com.appchina.usersdk.SplashListener;
import com.appchina.usersdk.YYHToolBar;

public class Account extends Activity {
	/**
	 * Stays null until a login succeeds in this instance.
	 */
	private YYHToolBar mBar;
	/**
	 * Read once in onCreate from the "mycfg" preferences under "mykey". It is 0 when absent.
	 */
	private int storedPreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is set, which here happens later in
		// showView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		SharedPreferences prefs = getSharedPreferences("mycfg", Context.MODE_PRIVATE);
		storedPreference = prefs.getInt("mykey", 0);
		// Only 0 gives landscape. Any other value, for example 1, selects portrait.
		if (storedPreference == 0)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// No layout is set here. showView runs only when the splash reports its animation over, so
		// the buttons exist only from then on.
		AccountManager.openYYHSplash(this, storedPreference, 1500,
				new SplashListener() {
					public void onAnimOver() {

						Account.this.showView();

					}
				});
	}

	public void showView() {

		setContentView(R.layout.account);

		findViewById(R.id.pay_login).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						AccountManager.openYYHLoginActivity(
								Account.this, storedPreference, new CallBackListener() {

									@Override
									public void onError(Activity activity,
											ErrorMsg error) {

									}

									@Override
									public void onLoginError(Activity activity,
											LoginErrorMsg loginError) {
										// Status 100 finishes the activity handed to the callback.
										// Other login error statuses and onError get no reaction.
										if (loginError.status == 100) {

											activity.finish();

										}

									}

									@Override
									public void onLoginSuccess(Activity activity,
											com.appchina.usersdk.Account account) {
										// Logs each account field under the "yyhaccount" tag. The
										// non-string userId and actived are turned into text with
										// + "".
										Log.i("yyhaccount", account.userId + "");
										Log.i("yyhaccount", account.userName);
										Log.i("yyhaccount", account.openName);
										Log.i("yyhaccount", account.accountType);
										Log.i("yyhaccount", account.avatarUrl);
										Log.i("yyhaccount", account.nickName);
										Log.i("yyhaccount", account.actived + "");

										String s = "用户："
												+ account.userName
												+ " 登录成功, ID: "
												+ account.userId;
										Toast.makeText(activity, s,
												Toast.LENGTH_LONG).show();
										// Finishes the callback's activity; the toolbar is then
										// created against Account.this.
										activity.finish();
										
										// Kept in mBar so onDestroy can hide it.
										mBar = new YYHToolBar(Account.this, 2,
												1, storedPreference, true,
												new AccountCenterListener() {

													@Override
													public void onLogout() {
														
													}
												});
										if (mBar != null)
											mBar.show();											
									}

								});
					}
				});

		findViewById(R.id.bind).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {

						String s1 = "登录状态:";
						String s2 = "账户信息:";

						boolean loginStatus = AccountManager
								.isLogin(Account.this);
						// s1 always carries the login flag, while s2 stays a bare label when there
						// is no current user.
						s1 += loginStatus ? "已登录" : "未登录";
						s1 += "\n";
						com.appchina.usersdk.Account account = AccountManager
								.getCurrentUser();
						// Details are added only when getCurrentUser returns an account. The toast
						// after this block shows s1 + s2 either way.
						if (account != null) {

							s2 += "\n\t用户名（唯一）：" + account.openName;
							s2 += "\n\t昵称: " + account.nickName;
							s2 += "\n\t用户ID: " + account.userId;
							s2 += "\n\t账户类型: " + account.accountType;
							s2 += "\n\n推荐使用openName作为用户唯一标识而非userName";
							
							// 打开游戏账号中心
							AccountManager
									.openYYHAccountCenter(
											Account.this,
											storedPreference,
											true ,new AccountCenterListener() {
												@Override
												public void onLogout() {

												}
											});
						}

						Toast.makeText(Account.this, s1 + s2,
								Toast.LENGTH_LONG).show();
					}
				});

		findViewById(R.id.pay_enter).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						
						// Starts AppChinaActivity on top without finishing this screen.
						Intent it = new Intent(Account.this,
								AppChinaActivity.class);
						startActivity(it);
					}
				});
		Button mBack = (Button)findViewById(R.id.btn_back);
		mBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Account.this.finish();				
			}
		});
	}

	@Override
	protected void onDestroy() {
		// mBar is null when no login succeeded in this instance, so the hide call is skipped then.
		if (mBar != null)
			mBar.hide();
		super.onDestroy();
	}
}
