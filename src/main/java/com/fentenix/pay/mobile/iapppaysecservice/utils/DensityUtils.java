package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.Context;

public class DensityUtils {

	/** dp to pixels by the screen's density. */
	public static int dp(int dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
