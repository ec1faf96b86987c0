/*
 * Closes the dialog handed to its constructor when the sure button is clicked, through the
 * inherited dialog field.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.view.View;

/**
 * SingleButtonDialogBuilder's default sure action: dismisses the dialog.
 */
public class SureClickListener extends DialogClickListener {

	public SureClickListener(SingleButtonDialogBuilder builder, BaseDialog dialog) {
		setDialog(dialog);
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
