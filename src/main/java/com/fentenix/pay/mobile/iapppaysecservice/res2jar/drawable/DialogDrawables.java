/*
 * Makes the rounded solid-color shapes behind the dialog panel and, through shape, behind the
 * buttons in ButtonDrawables.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * The dialog panel: a plain white rounded shape.
 */
public class DialogDrawables {

	public static Drawable background(Context context) {
		return shape(context, 0xFFFFFFFF);
	}

	static GradientDrawable shape(Context context, int color) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		// 6 dp becomes pixels by density, e.g. 6 × 2.0 + 0.5 = 12.5, cut to 12 px.
		shape.setCornerRadius(DensityUtils.dp(6, context));
		return shape;
	}
}
