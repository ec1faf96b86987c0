package com.appchina.usersdk;

/** Stand-in for the sign-in service's user record (see AccountManager). */
public class Account {
	public int userId;
	public String userName;
	public String openName;
	public String accountType;
	public String avatarUrl;
	public String nickName;
	public boolean actived;
	public String ticket;
}
