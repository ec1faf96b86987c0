/*
 * Tests the Account launcher screen under Robolectric: the splash that withholds its buttons, the
 * orientation taken from the mycfg preferences, sign-in through the screen the login button
 * starts, the account-info toast and center, and the enter and back buttons. Before each test any
 * signed-in user is signed out, since that state outlives an activity, and the looper is run past
 * the splash.
 */
package com.ty.appchina.yyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private ActivityController<Account> controller;
	private Account account;

	@Before
	public void openAfterSplash() {
		controller = Robolectric.buildActivity(Account.class).setup();
		account = controller.get();
		Host.signOut(account);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
	}

	/** The sign-in screen that the login button opens. */
	private Activity openLogin() {
		account.findViewById(R.id.pay_login).performClick();
		// Robolectric only records startActivity, so the sign-in activity is built from the
		// recorded intent.
		return Host.loginScreen(account);
	}

	@Test
	public void splashShowsTheButtonsWhenItEnds() {
		Account early = Robolectric.buildActivity(Account.class).setup().get();
		// At 1400 ms the buttons are not there yet; the next 100 ms reach 1500, when the splash
		// ends and they appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull(early.findViewById(R.id.pay_login));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(early.findViewById(R.id.pay_login));
		// With no mykey stored the screen is landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, early.getRequestedOrientation());
	}

	@Test
	public void mykeyOtherThanZeroGivesPortrait() {
		// commit writes before returning, so the value is stored before the activity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("mycfg", Context.MODE_PRIVATE).edit()
				.putInt("mykey", 1).commit();
		Account portrait = Robolectric.buildActivity(Account.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.getRequestedOrientation());
	}

	@Test
	public void loginSuccessToastsClosesTheScreenAndShowsTheToolbar() {
		Activity login = openLogin();
		Host.signIn(login, "alice");
		String toast = ShadowToast.getTextOfLatestToast();
		// The user id is assigned by the sign-in service, so only its digits are matched.
		assertTrue(toast, toast.matches("用户：alice 登录成功, ID: \\d+"));
		assertTrue(login.isFinishing());
		View bar = Host.toolbar(account);
		assertNotNull(bar);
		// Destroying the activity must detach the floating bar, seen here as a null parent.
		controller.destroy();
		assertNull(bar.getParent());
	}

	@Test
	public void loginErrorClosesTheScreenOnlyOnStatus100() {
		Activity login = openLogin();
		// An empty name is an error that leaves the screen open; only the back press closes it.
		Host.signIn(login, "");
		assertFalse(login.isFinishing());
		login.onBackPressed();
		assertTrue(login.isFinishing());
	}

	@Test
	public void accountInfoShowsTheAccountAndItsCenterOnlyWhenSignedIn() {
		Dialog before = ShadowDialog.getLatestDialog();
		// Signed out, the bind button toasts only and opens no dialog, so the latest dialog is
		// unchanged.
		account.findViewById(R.id.bind).performClick();
		assertEquals("登录状态:未登录\n账户信息:", ShadowToast.getTextOfLatestToast());
		assertSame(before, ShadowDialog.getLatestDialog());

		Host.signIn(openLogin(), "bob");
		account.findViewById(R.id.bind).performClick();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("登录状态:已登录\n账户信息:\n\t用户名（唯一）：bob\n\t昵称: bob\n\t用户ID: "));
		Dialog center = ShadowDialog.getLatestDialog();
		assertTrue(center.isShowing());
	}

	@Test
	public void enterGameStartsAppChinaActivity() {
		account.findViewById(R.id.pay_enter).performClick();
		assertEquals(AppChinaActivity.class.getName(),
				shadowOf(account).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backFinishes() {
		account.findViewById(R.id.btn_back).performClick();
		assertTrue(account.isFinishing());
	}
}
