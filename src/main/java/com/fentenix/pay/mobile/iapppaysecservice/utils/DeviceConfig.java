package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public class DeviceConfig {

	/** True when the device's screen size class is large or larger. */
	public static boolean isLargeScreen = (Resources.getSystem().getConfiguration().screenLayout
			& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
}
