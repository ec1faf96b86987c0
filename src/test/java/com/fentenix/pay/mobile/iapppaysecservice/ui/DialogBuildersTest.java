/*
 * Shows dialogs from DialogBuilder and SingleButtonDialogBuilder on a Robolectric activity and
 * checks their texts, which listener each button reaches, and the panel width chosen by screen
 * size. Each test calls show first and then takes the dialog from ShadowDialog.getLatestDialog,
 * which holds the most recently shown dialog.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceConfig;
import com.ty.appchina.yyh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogBuildersTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Stores the dialog that setDialog handed it when clicked, so a test can see which dialog the
	 * builder wired it to; it dismisses nothing.
	 */
	private static class Recorder extends DialogClickListener {
		BaseDialog clickedIn;

		@Override
		public void onClick(View v) {
			clickedIn = dialog;
		}
	}

	@Test
	public void dialogShowsItsTextsAndCancelDismisses() {
		new DialogBuilder(activity).setMessage("余额不足").setNotCancelable().show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		// Without setTitle the default title text shows, and both buttons keep their default
		// labels.
		assertEquals("提示", text(dialog, R.id.t_title));
		assertEquals("余额不足", text(dialog, R.id.dlg_tv));
		assertEquals("确定", text(dialog, R.id.dlg_sure));
		assertEquals("取消", text(dialog, R.id.dlg_cancel));
		// The default CancelClickListener dismisses, so the dialog stops showing.
		dialog.findViewById(R.id.dlg_cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void dialogHandsClicksToTheListenersSet() {
		Recorder sure = new Recorder();
		Recorder cancel = new Recorder();
		new DialogBuilder(activity).setTitle("支付").setSureButton("去支付", sure).setCancelListener(cancel).show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("支付", text(dialog, R.id.t_title));
		assertEquals("去支付", text(dialog, R.id.dlg_sure));
		dialog.findViewById(R.id.dlg_sure).performClick();
		dialog.findViewById(R.id.dlg_cancel).performClick();
		assertSame(dialog, sure.clickedIn);
		assertSame(dialog, cancel.clickedIn);
		// The custom listeners replace the dismissing defaults, so both clicks leave the dialog
		// showing.
		assertTrue(dialog.isShowing());
	}

	@Test
	public void singleButtonDialogSureDismissesAndListenerReplacesIt() {
		new SingleButtonDialogBuilder(activity).setMessage("支付成功").show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("提示", text(dialog, R.id.t_title));
		assertEquals("支付成功", text(dialog, R.id.dlg_tv));
		dialog.findViewById(R.id.dlg_sure).performClick();
		assertFalse(dialog.isShowing());

		Recorder sure = new Recorder();
		// setSureListener must replace the dismissing SureClickListener; getLatestDialog now gives
		// this second dialog.
		new SingleButtonDialogBuilder(activity).setSureListener(sure).show();
		Dialog second = ShadowDialog.getLatestDialog();
		second.findViewById(R.id.dlg_sure).performClick();
		assertSame(second, sure.clickedIn);
		assertTrue(second.isShowing());
	}

	@Test
	public void singleButtonPanelIsWiderOnLargeScreens() {
		float density = activity.getResources().getDisplayMetrics().density;
		// isLargeScreen is a static shared by every test, so its value is saved and put back in
		// finally.
		boolean large = DeviceConfig.isLargeScreen;
		try {
			for (boolean largeScreen : new boolean[] { true, false }) {
				DeviceConfig.isLargeScreen = largeScreen;
				new SingleButtonDialogBuilder(activity).show();
				// The panel is the title bar's parent; its layout params carry the width.
				View panel = (View) ShadowDialog.getLatestDialog().findViewById(R.id.titlebar).getParent();
				// dp times density, rounded: at density 1.5, 320 dp gives 480 px and 280 dp gives
				// 420 px.
				assertEquals(Math.round((largeScreen ? 320 : 280) * density), panel.getLayoutParams().width);
			}
		} finally {
			DeviceConfig.isLargeScreen = large;
		}
	}
}
