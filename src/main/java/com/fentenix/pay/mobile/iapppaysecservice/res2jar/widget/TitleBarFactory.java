/*
 * Builds the dialogs' title bar in code: a padded FrameLayout holding one centred grey TextView
 * with the resource id named t_title, so callers can find that view and set its text.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtils;

/**
 * The dialogs' title bar: a bar holding the title TextView, whose id is "t_title".
 */
public class TitleBarFactory {

	public static View create(Context context) {
		FrameLayout bar = new FrameLayout(context);
		int padding = DensityUtils.dp(10, context);
		bar.setPadding(padding, padding, padding, padding);
		TextView title = new TextView(context);
		// getId reads the context that init stores, so init must run before the id lookup.
		ResHelper.init(context);
		title.setId(ResHelper.getId("t_title"));
		title.setTextColor(Color.parseColor("#575757"));
		title.setTextSize(18);
		bar.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		return bar;
	}
}
