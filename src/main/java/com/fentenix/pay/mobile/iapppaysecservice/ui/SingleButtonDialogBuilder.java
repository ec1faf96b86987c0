/*
 * Builds a one-button notice dialog in code. A vertical panel holds a title bar, a message and a
 * single centred confirm button, and the panel's width depends on whether the screen counts as
 * large. After setting the content, the constructor finds the title, message and button again by
 * id and keeps them in fields. The chained setters change those fields before show displays the
 * dialog.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.DialogDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.widget.TitleBarFactory;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceConfig;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResIdLookup;

public final class SingleButtonDialogBuilder {
	/**
	 * One dialog per builder. All setters and show act on this instance.
	 */
	private BaseDialog dialog;
	private TextView titleText;
	private TextView messageText;
	private Button sureButton;
	private View titleBar;

	public final SingleButtonDialogBuilder setSureListener(
			DialogClickListener dialogClickListener) {
		// Attaching replaces the default SureClickListener, because a view holds only one click
		// listener. The listener first receives this builder's dialog.
		dialogClickListener.setDialog(dialog);
		sureButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final SingleButtonDialogBuilder setSureButton(String sureStr,
			DialogClickListener dialogClickListener) {
		dialogClickListener.setDialog(dialog);
		// Overwrites the "pay_btn_sure" label loaded in the constructor.
		sureButton.setText(sureStr);
		sureButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final SingleButtonDialogBuilder setMessage(String message) {
		messageText.setText(message);
		return this;
	}

	public final void show() {
		// Setters act on the views immediately, so call this after them.
		dialog.show();
	}

	public final SingleButtonDialogBuilder setNotCancelable() {
		// Turns off cancelling on the dialog. It is chainable before show.
		dialog.setCancelable(false);
		return this;
	}

	public SingleButtonDialogBuilder(Activity activity) {
		dialog = new BaseDialog(activity);
		FrameLayout mFrameLayout = new FrameLayout(activity);
		mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

		LinearLayout mLinearLayout = new LinearLayout(activity);
		mFrameLayout.addView(mLinearLayout);
		int largeScreenWidth = DensityUtils.dp(320, activity);
		int minWidth = DensityUtils.dp(280, activity);
		// DeviceConfig.isLargeScreen picks the panel width: 320dp when set, 280dp otherwise. The
		// minimum width stays 280dp in both cases.
		if (!DeviceConfig.isLargeScreen) {
			mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(minWidth,
					WRAP_CONTENT));
		} else {
			mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(largeScreenWidth,
					WRAP_CONTENT));
		}
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout.setBackgroundDrawable(DialogDrawables
				.background(activity));
		mLinearLayout.setMinimumWidth(minWidth);

		FrameLayout titleBarLayout = new FrameLayout(activity);
		ResHelper.init(activity);
		titleBarLayout.setId(ResHelper.getId("titlebar"));
		titleBarLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
		titleBarLayout.addView(TitleBarFactory.create(activity));
		mLinearLayout.addView(titleBarLayout);

		TextView messageView = new TextView(activity);
		ResHelper.init(activity);
		messageView.setId(ResHelper.getId("dlg_tv"));
		// MATCH_PARENT makes the message follow the chosen panel width minus its 10dp side
		// margins. That gives 260dp of width in a 280dp panel or 300dp in a 320dp panel.
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
				MATCH_PARENT, WRAP_CONTENT);
		messageView.setLayoutParams(messageParams);
		int padding = DensityUtils.dp(10, activity);
		int top = DensityUtils.dp(15, activity);
		// The margins go on the params object already attached, which the view keeps, so they
		// still apply when it is added. Unlike the two-button dialog, the spacing here is margin
		// rather than padding, with 15dp above the text.
		messageParams.setMargins(padding, top, padding, 0);
		messageView.setTextColor(Color.parseColor("#575757"));
		messageView.setTextSize(15);
		mLinearLayout.addView(messageView);

		final Button confirmButton = new Button(activity);
		ResHelper.init(activity);
		confirmButton.setId(ResHelper.getId("dlg_sure"));
		int buttonWidth = DensityUtils.dp(150, activity);
		int buttonHeight = DensityUtils.dp(40, activity);
		// The button is 150dp by 40dp, centred horizontally, and it has 10dp margins
		// on all sides.
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
				buttonWidth, buttonHeight);
		// Centring the fixed 150dp button leaves (280 - 150) / 2 = 65dp on each side in the small
		// panel and 85dp in the 320dp one.
		buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		buttonLayoutParams.setMargins(padding, padding, padding, padding);
		confirmButton.setLayoutParams(buttonLayoutParams);
		ResHelper.init(activity);
		confirmButton.setText(ResHelper.getString("pay_btn_sure"));
		confirmButton.setBackgroundDrawable(ButtonDrawables.sure(activity));
		confirmButton.setTextColor(Color.parseColor("#cc6600"));
		int buttonPadding = DensityUtils.dp(7, activity);
		confirmButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
		confirmButton.setTextSize(20);
		mLinearLayout.addView(confirmButton);
		// The lookups below need the content set first, because findViewById searches the dialog's
		// content.
		dialog.setContentView(mFrameLayout);

		// get view
		titleBar = dialog.findViewById(ResIdLookup.getId("titlebar"));
		titleText = (TextView) titleBar.findViewById(ResIdLookup
				.getId("t_title"));
		ResHelper.init(activity);
		messageText = (TextView) dialog
				.findViewById(ResHelper.getId("dlg_tv"));
		ResHelper.init(activity);
		sureButton = (Button) dialog.findViewById(ResHelper.getId("dlg_sure"));
		// set default value
		titleText.setText("提示");
		// set default listeners
		sureButton.setOnClickListener(new SureClickListener(this, dialog));

	}

}
