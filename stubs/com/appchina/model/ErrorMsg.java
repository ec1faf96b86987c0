package com.appchina.model;

/** Stand-in for the sign-in service's error report (see usersdk.AccountManager). */
public class ErrorMsg {
}
