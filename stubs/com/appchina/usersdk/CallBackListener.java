package com.appchina.usersdk;

import android.app.Activity;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;

/** Stand-in for the sign-in service's login callbacks; each is handed the sign-in screen. */
public interface CallBackListener {
	void onLoginSuccess(Activity activity, Account account);

	void onLoginError(Activity activity, LoginErrorMsg loginError);

	void onError(Activity activity, ErrorMsg error);
}
