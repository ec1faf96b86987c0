package com.fentenix.pay.mobile.iapppaysecservice.res2jar;

import android.content.Context;

/**
 * Looks up the app's resources by name, for code that builds its views without R.
 */
public class ResHelper {
	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static int getId(String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static String getString(String name) {
		return context.getString(context.getResources().getIdentifier(name, "string",
				context.getPackageName()));
	}
}
