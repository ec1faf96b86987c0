package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.view.View;

/**
 * A button listener that is handed the dialog it acts on before it is attached.
 */
public abstract class DialogClickListener implements View.OnClickListener {
	protected BaseDialog dialog;

	public void setDialog(BaseDialog dialog) {
		this.dialog = dialog;
	}
}
