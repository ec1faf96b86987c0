package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics service, which is not rebuilt here: each call is written to the log. */
public class TalkingDataAppCpa {
	public static final String TAG = "TalkingDataAppCpa";

	public static void launchAppcpa(Context context, String appKey) {
		Log.i(TAG, "launchAppcpa " + appKey);
	}

	public static void customizedTrackPoint(Context context, String point) {
		Log.i(TAG, "customizedTrackPoint " + point);
	}
}
