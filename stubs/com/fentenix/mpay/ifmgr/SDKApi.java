package com.fentenix.mpay.ifmgr;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing service's SDK, which is not rebuilt here. startPay logs the signed
 * request and answers unpaid (UNPAID, no sign value); only a test's own call to
 * setNextResultForTest makes the next answer another.
 */
public class SDKApi {
	public static final String TAG = "SDKApi";
	public static final int UNPAID = 1002;
	private static int nextCode = UNPAID;
	private static String nextSign;

	public static void init(Activity activity, int orientation, String appId) {
		Log.i(TAG, "init " + appId);
	}

	public static void startPay(Activity activity, String signedParams, IPayResultCallback callback) {
		Log.i(TAG, "startPay " + signedParams);
		int code = nextCode;
		String sign = nextSign;
		nextCode = UNPAID;
		nextSign = null;
		callback.onPayResult(code, sign, code == UNPAID ? "unpaid" : "");
	}

	/** For tests only: the answer the next startPay gives. */
	public static void setNextResultForTest(int resultCode, String signvalue) {
		nextCode = resultCode;
		nextSign = signvalue;
	}
}
