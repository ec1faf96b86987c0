package com.fentenix.pay.mobile.iapppaysecservice.utils;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResHelper;

/**
 * Finds view ids by name: the same ids ResHelper gives, through the context it was initialised with.
 */
public class ResIdLookup {

	public static int getId(String name) {
		return ResHelper.getId(name);
	}
}
