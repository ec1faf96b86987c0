/*
 * Builds a two-button confirmation dialog in code and offers chained setters for its title,
 * message, button labels and click listeners before show displays it. The constructor puts a
 * vertical panel inside a full-size frame: a title bar, a message, and a row of two equal buttons.
 * It sets that frame as the dialog content, then finds the title, message and button views again
 * by id and keeps them in fields. Every setter writes to those fields. Each listener setter first
 * hands the listener this builder's dialog, then attaches it.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.graphics.Color;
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
import com.fentenix.pay.mobile.iapppaysecservice.utils.ResIdLookup;

public final class DialogBuilder {
	/**
	 * Created first in the constructor. Every setter and show act on this one instance, so one
	 * builder backs exactly one dialog.
	 */
	private BaseDialog dialog;
	private TextView titleText;
	private TextView messageText;
	private Button sureButton;
	private Button cancelButton;
	private View titleBar;

	public final DialogBuilder setSureListener(
			DialogClickListener dialogClickListener) {
		// The listener receives the dialog before it is attached, so it already holds its dialog
		// when a click arrives. Attaching replaces any earlier click listener on the button,
		// because a view keeps only one.
		dialogClickListener.setDialog(dialog);
		sureButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final DialogBuilder setCancelListener(
			DialogClickListener dialogClickListener) {
		dialogClickListener.setDialog(dialog);
		// cancelButton is looked up by the same "dlg_cancel" name given to the decline button. So
		// this replaces the default CancelClickListener set at the end of the constructor.
		cancelButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final DialogBuilder setSureButton(String sureStr,
			DialogClickListener dialogClickListener) {
		dialogClickListener.setDialog(dialog);
		// Overwrites the label loaded from the "pay_btn_sure" string in the constructor.
		sureButton.setText(sureStr);
		sureButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final DialogBuilder setCancelButton(String cancelStr,
			DialogClickListener dialogClickListener) {
		dialogClickListener.setDialog(dialog);
		// Overwrites the "pay_btn_cancel" label and, like setCancelListener, displaces the default
		// cancel listener.
		cancelButton.setText(cancelStr);
		cancelButton.setOnClickListener(dialogClickListener);
		return this;
	}

	public final DialogBuilder setMessage(String message) {
		messageText.setText(message);
		return this;
	}

	public final DialogBuilder setTitle(String title) {
		// Replaces the fixed default title written at the end of the constructor.
		titleText.setText(title);
		return this;
	}

	public final void show() {
		// Each setter has already written straight into the views and nothing is applied later, so
		// call this last in a chain.
		dialog.show();
	}

	public final DialogBuilder setNotCancelable() {
		// Turns off cancelling on the shared dialog. It returns this, so it can sit anywhere in
		// the chain before show.
		dialog.setCancelable(false);
		
		return this;
	}

	public DialogBuilder(Activity activity) {
		dialog = new BaseDialog(activity);
		FrameLayout mFrameLayout = new FrameLayout(activity);
		mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

		LinearLayout mLinearLayout = new LinearLayout(activity);
		mFrameLayout.addView(mLinearLayout);
		// The panel is 280dp wide and as tall as its content. Its minimum width is also
		// 280dp.
		int width = DensityUtils.dp(280, activity);
		int minWidth = DensityUtils.dp(280, activity);
		mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(width,
				WRAP_CONTENT));
		// Vertical: title bar, message and button row are stacked top to bottom in that
		// order.
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout.setBackgroundDrawable(DialogDrawables
				.background(activity));
		mLinearLayout.setMinimumWidth(minWidth);

		FrameLayout titleBarLayout = new FrameLayout(activity);
		// ResHelper.init(activity) is called again before each ResHelper lookup, here and below.
		ResHelper.init(activity);
		titleBarLayout.setId(ResHelper.getId("titlebar"));
		titleBarLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
		// The title bar widget from TitleBarFactory is wrapped in a frame that carries the
		// "titlebar" id. The later search for the title text starts from that frame.
		titleBarLayout.addView(TitleBarFactory.create(activity));
		mLinearLayout.addView(titleBarLayout);

		TextView messageView = new TextView(activity);
		ResHelper.init(activity);
		messageView.setId(ResHelper.getId("dlg_tv"));
		// The message is as wide as the panel's 280dp minimum. With 10dp side padding this leaves
		// 260dp for text. Its bottom padding is 0 because the button row's own 10dp top padding
		// supplies the gap.
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
				minWidth, WRAP_CONTENT);
		messageView.setLayoutParams(messageParams);
		int padding = DensityUtils.dp(10, activity);
		int top = DensityUtils.dp(15, activity);
		messageView.setPadding(padding, top, padding, 0);
		messageView.setTextColor(Color.parseColor("#575757"));
		messageView.setTextSize(17);
		mLinearLayout.addView(messageView);

		LinearLayout buttonLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				MATCH_PARENT, WRAP_CONTENT);
		// The row's 10dp padding on every side frames both buttons inside the panel.
		buttonLayout.setPadding(padding, padding, padding, padding);
		buttonLayout.setLayoutParams(buttonParams);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.addView(buttonLayout);

		final Button confirmButton = new Button(activity);
		ResHelper.init(activity);
		confirmButton.setId(ResHelper.getId("dlg_sure"));
		int buttonHeight = DensityUtils.dp(40, activity);
		int buttonMargin = DensityUtils.dp(5, activity);
		// Width 0 with weight 1 on both buttons makes them share the row's free width equally. The
		// 280dp panel loses 20dp to row padding and 5dp + 5dp to inner margins, so each button
		// gets (280 - 20 - 10) / 2 = 125dp.
		LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
				0, buttonHeight);
		confirmParams.weight = 1.0f;
		// Only the inner side gets a margin, so the buttons sit 10dp apart and meet the row
		// padding on the outside.
		confirmParams.setMargins(0, 0, buttonMargin, 0);
		confirmButton.setLayoutParams(confirmParams);

		ResHelper.init(activity);
		confirmButton.setText(ResHelper.getString("pay_btn_sure"));
		confirmButton.setBackgroundDrawable(ButtonDrawables.sure(activity));
		confirmButton.setTextColor(Color.parseColor("#cc6600"));
		int buttonPadding = DensityUtils.dp(7, activity);
		confirmButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
		confirmButton.setTextSize(20);
		buttonLayout.addView(confirmButton);

		final Button declineButton = new Button(activity);
		ResHelper.init(activity);
		declineButton.setId(ResHelper.getId("dlg_cancel"));
		LinearLayout.LayoutParams declineParams = new LinearLayout.LayoutParams(
				0, buttonHeight);
		declineParams.weight = 1.0f;
		// Mirrors the confirm button's margin on the left side, keeping the 10dp gap symmetric.
		declineParams.setMargins(buttonMargin, 0, 0, 0);
		declineButton.setLayoutParams(declineParams);
		ResHelper.init(activity);
		declineButton.setText(ResHelper.getString("pay_btn_cancel"));
		declineButton.setBackgroundDrawable(ButtonDrawables.cancel(activity));
		declineButton.setTextColor(Color.parseColor("#515151"));
		declineButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
		declineButton.setTextSize(20);
		buttonLayout.addView(declineButton);

		// findViewById on the dialog needs the content set first, so the field lookups below must
		// stay after this call.
		dialog.setContentView(mFrameLayout);
		// get view
		titleBar = dialog.findViewById(ResIdLookup.getId("titlebar"));
		// The title text is searched for only inside the title bar view, not the whole dialog.
		titleText = (TextView) titleBar.findViewById(ResIdLookup
				.getId("t_title"));
		ResHelper.init(activity);
		messageText = (TextView) dialog
				.findViewById(ResHelper.getId("dlg_tv"));
		ResHelper.init(activity);
		sureButton = (Button) dialog.findViewById(ResHelper.getId("dlg_sure"));
		ResHelper.init(activity);
		cancelButton = (Button) dialog
				.findViewById(ResHelper.getId("dlg_cancel"));
		// set default value
		titleText.setText("提示");
		// set default listeners
		declineButton.setOnClickListener(new CancelClickListener(this, dialog));

	}

}
