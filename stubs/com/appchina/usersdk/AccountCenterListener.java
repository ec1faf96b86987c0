package com.appchina.usersdk;

/** Stand-in for the sign-in service's account-center callback. */
public interface AccountCenterListener {
	void onLogout();
}
