package com.appchina.model;

/** Stand-in for the sign-in service's login error: status 100 is the user's cancel. */
public class LoginErrorMsg {
	public int status;

	public LoginErrorMsg(int status) {
		this.status = status;
	}
}
