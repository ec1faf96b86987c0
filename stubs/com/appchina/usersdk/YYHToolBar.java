package com.appchina.usersdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Stand-in for the sign-in service's floating bar: a small button over the activity's content that
 * opens the account center. The placement arguments are taken and not used.
 */
public class YYHToolBar {
	private final Activity activity;
	private final int orientation;
	private final AccountCenterListener listener;
	private Button button;

	public YYHToolBar(Activity activity, int position, int offset, int orientation,
			boolean movable, AccountCenterListener listener) {
		this.activity = activity;
		this.orientation = orientation;
		this.listener = listener;
	}

	public void show() {
		if (button != null)
			return;
		button = new Button(activity);
		button.setText("YYH");
		button.setOnClickListener(v -> AccountManager.openYYHAccountCenter(activity, orientation,
				true, listener));
		activity.addContentView(button, new ViewGroup.LayoutParams(-2, -2));
	}

	public void hide() {
		if (button != null) {
			((ViewGroup) button.getParent()).removeView(button);
			button = null;
		}
	}
}
