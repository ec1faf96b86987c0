package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.view.View;

/**
 * DialogBuilder's default cancel action: dismisses the dialog.
 */
public class CancelClickListener extends DialogClickListener {

	public CancelClickListener(DialogBuilder builder, BaseDialog dialog) {
		setDialog(dialog);
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
