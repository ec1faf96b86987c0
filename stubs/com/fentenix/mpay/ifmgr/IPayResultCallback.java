package com.fentenix.mpay.ifmgr;

/** Stand-in for the billing service's result callback (see SDKApi). */
public interface IPayResultCallback {
	void onPayResult(int resultCode, String signvalue, String resultInfo);
}
