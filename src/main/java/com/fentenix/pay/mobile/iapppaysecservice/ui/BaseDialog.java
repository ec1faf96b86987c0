package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * The dialog the builders fill. They draw their own title bar, so the window has none.
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
