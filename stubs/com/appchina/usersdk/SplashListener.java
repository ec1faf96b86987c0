package com.appchina.usersdk;

/** Stand-in for the sign-in service's splash callback. */
public interface SplashListener {
	void onAnimOver();
}
