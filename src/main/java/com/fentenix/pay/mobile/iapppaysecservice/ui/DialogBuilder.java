package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResHelper;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.ButtonDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable.DialogDrawables;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.widget.TitleBarFactory;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResIdLookup;

/**
 * Builds a two-button dialog in code. The constructor lays out the views, then finds the title,
 * message and buttons again by id so the setters can reach them. Only the cancel button gets a
 * default listener (a CancelClickListener); the sure button does nothing until a listener is set.
 */
public final class DialogBuilder {
	private BaseDialog dialog;
	private TextView titleText;
	private TextView messageText;
	private Button sureButton;
	private Button cancelButton;
	private View view;

	public final DialogBuilder setSureListener(
			DialogClickListener dialogClickListener) {
		// The listener is given the dialog before it is attached, so a null listener fails here
		// and the button is left unchanged.
		dialogClickListener.setDialog(dialog);
		sureButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final DialogBuilder setCancelListener(
			DialogClickListener dialogClickListener) {
		dialogClickListener.setDialog(dialog);
		cancelButton.setOnClickListener(dialogClickListener);
		return this;
	}

	/**
	 * Replaces both the label from "pay_btn_sure" and any listener set earlier.
	 */
	public final DialogBuilder setSureButton(String sureStr,
			DialogClickListener dialogClickListener) {
		dialogClickListener.setDialog(dialog);
		sureButton.setText(sureStr);
		sureButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final DialogBuilder setCancelButton(String cancelStr,
			DialogClickListener dialogClickListener) {
		dialogClickListener.setDialog(dialog);
		cancelButton.setText(cancelStr);
		cancelButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final DialogBuilder setMessage(String massage) {
		messageText.setText(massage);
		return this;
	}

	/**
	 * Overwrites the default title "提示" set in the constructor.
	 */
	public final DialogBuilder setTitle(String title) {
		titleText.setText(title);
		return this;
	}

	public final void show() {
		dialog.show();
	}

	public final DialogBuilder setNotCancelable() {
		dialog.setCancelable(false);
		
		return this;
	}

	public DialogBuilder(Activity activity) {
		dialog = new BaseDialog(activity);
		FrameLayout mFrameLayout = new FrameLayout(activity);
		ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(-1, -1);
		mFrameLayout.setLayoutParams(mLayoutParams);

		LinearLayout mLinearLayout = new LinearLayout(activity);
		mFrameLayout.addView(mLinearLayout);
		// The panel is 280dp wide and as tall as its content. Its minimum width, held in height,
		// is also 280dp.
		int width = DensityUtils.dp(280, activity);
		int height = DensityUtils.dp(280, activity);
		mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(width,
				-2));
		// 1 is vertical: title bar, message and button row are stacked top to bottom in that
		// order.
		mLinearLayout.setOrientation(1);
		mLinearLayout.setBackgroundDrawable(DialogDrawables
				.background(activity));
		mLinearLayout.setMinimumWidth(height);

		FrameLayout titleBarLayout = new FrameLayout(activity);
		ResHelper.init(activity);
		titleBarLayout.setId(ResHelper.getId("titlebar"));
		titleBarLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		titleBarLayout.addView(TitleBarFactory.create(activity));
		mLinearLayout.addView(titleBarLayout);

		TextView dialogTitle = new TextView(activity);
		ResHelper.init(activity);
		dialogTitle.setId(ResHelper.getId("dlg_tv"));
		// The message gets a fixed 280dp width, with 10dp side padding and 15dp top padding inside
		// it.
		LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
				height, -2);
		dialogTitle.setLayoutParams(dialogParams);
		int padding = DensityUtils.dp(10, activity);
		int top = DensityUtils.dp(15, activity);
		dialogTitle.setPadding(padding, top, padding, 0);
		dialogTitle.setTextColor(Color.parseColor("#575757"));
		dialogTitle.setTextSize(17);
		mLinearLayout.addView(dialogTitle);

		LinearLayout buttonLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				-1, -2);
		buttonLayout.setPadding(padding, padding, padding, padding);
		buttonLayout.setLayoutParams(buttonParams);
		buttonLayout.setOrientation(0);
		mLinearLayout.addView(buttonLayout);

		final Button buttonCan = new Button(activity);
		ResHelper.init(activity);
		buttonCan.setId(ResHelper.getId("dlg_sure"));
		int buttonHeaight = DensityUtils.dp(40, activity);
		int buttonWidth = DensityUtils.dp(5, activity);
		// Both buttons have zero width and weight 1, so they split the row evenly. The 5dp inner
		// margin on each leaves a 10dp gap between them.
		LinearLayout.LayoutParams mButtonParams = new LinearLayout.LayoutParams(
				0, buttonHeaight);
		mButtonParams.weight = 1.0f;
		mButtonParams.setMargins(0, 0, buttonWidth, 0);
		buttonCan.setLayoutParams(mButtonParams);

		ResHelper.init(activity);
		buttonCan.setText(ResHelper.getString("pay_btn_sure"));
		buttonCan.setBackgroundDrawable(ButtonDrawables.sure(activity));
		buttonCan.setTextColor(Color.parseColor("#cc6600"));
		int mDip = DensityUtils.dp(7, activity);
		buttonCan.setPadding(mDip, mDip, mDip, mDip);
		buttonCan.setTextSize(20);
		buttonLayout.addView(buttonCan);

		final Button buttonCan1 = new Button(activity);
		ResHelper.init(activity);
		buttonCan1.setId(ResHelper.getId("dlg_cancel"));
		LinearLayout.LayoutParams mButton1Params = new LinearLayout.LayoutParams(
				0, buttonHeaight);
		mButton1Params.weight = 1.0f;
		mButton1Params.setMargins(buttonWidth, 0, 0, 0);
		buttonCan1.setLayoutParams(mButton1Params);
		ResHelper.init(activity);
		buttonCan1.setText(ResHelper.getString("pay_btn_cancel"));
		buttonCan1.setBackgroundDrawable(ButtonDrawables.cancel(activity));
		buttonCan1.setTextColor(Color.parseColor("#515151"));
		buttonCan1.setPadding(mDip, mDip, mDip, mDip);
		buttonCan1.setTextSize(20);
		buttonLayout.addView(buttonCan1);

		// The id lookups below must come after setContentView, because until then the dialog has
		// no views to find.
		dialog.setContentView(mFrameLayout);
		// 6. get view
		view = dialog.findViewById(ResIdLookup.getId("titlebar"));
		// The view built by TitleBarFactory must contain a TextView with id "t_title", or the cast
		// or the default title text fails.
		titleText = (TextView) view.findViewById(ResIdLookup
				.getId("t_title"));
		ResHelper.init(activity);
		messageText = (TextView) dialog
				.findViewById(ResHelper.getId("dlg_tv"));
		ResHelper.init(activity);
		sureButton = (Button) dialog.findViewById(ResHelper.getId("dlg_sure"));
		ResHelper.init(activity);
		cancelButton = (Button) dialog
				.findViewById(ResHelper.getId("dlg_cancel"));
		// 7. set default value
		titleText.setText("提示");
		// 8. set default listeners
		buttonCan1.setOnClickListener(new CancelClickListener(this, dialog));

	}

}
