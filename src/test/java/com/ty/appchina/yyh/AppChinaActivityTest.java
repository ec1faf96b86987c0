/*
 * Tests the AppChinaActivity methods a game script calls, for payment, sign-in, the account
 * center, the web view and analytics, by reading through Host what each service and the game
 * logged. The helpers run the main looper after each call so that any work it queued has run
 * before the checks. setUp signs out a user that an earlier test left signed in.
 */
package com.ty.appchina.yyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;

import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.mpay.tools.PayRequest;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppChinaActivityTest {
	private AppChinaActivity game;

	@Before
	public void start() {
		game = Robolectric.buildActivity(AppChinaActivity.class).setup().get();
		Host.signOut(game);
	}

	private void pay() {
		// Pays for ware 2 at price 10 under the config's test order; with no result primed in
		// SDKApi the answer is an error.
		game.onSendPay(AppchinaConfig.notifyurl, AppchinaConfig.WARES_ID_2, 1, AppchinaConfig.exorderno, 10, "info");
		Host.idle();
	}

	/** The sign-in screen that a game script's onSendLogin opens. */
	private Activity openLogin() {
		game.onSendLogin();
		Host.idle();
		return Host.loginScreen(game);
	}

	@Test
	public void createsInPortraitByDefaultAndInitialisesPayment() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
		// Building the activity initialises payment with the configured app id.
		assertEquals("init YOUR_APP_ID", Host.lastLog(SDKApi.TAG));
		// Storing mykey 0 makes the next activity built landscape.
		game.getSharedPreferences("mycfg", 0).edit().putInt("mykey", 0).commit();
		AppChinaActivity landscape = Robolectric.buildActivity(AppChinaActivity.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
	}

	@Test
	public void unpaidPaymentSendsPaymentError() {
		pay();
		String request = Host.lastLog(SDKApi.TAG);
		// Each pay argument appears as a query pair, followed by a signature that is not compared.
		assertTrue(request, request.startsWith("startPay notifyurl=" + AppchinaConfig.notifyurl
				+ "&appid=YOUR_APP_ID&waresid=2&quantity=1&exorderno=test00001&price=10&cpprivateinfo=info&sign="));
		assertEquals(Arrays.asList("PlatformsUnity onPaymentError 支付失败"), Host.game());
	}

	@Test
	public void paidAndCancelledAnswersReachTheGame() {
		PayRequest receipt = new PayRequest();
		receipt.addParam("exorderno", AppchinaConfig.exorderno);
		// A receipt signed with the app key verifies; the same receipt signed with another key
		// gives the signature error.
		SDKApi.setNextResultForTest(1001, receipt.genSignedUrlParamString(AppchinaConfig.APP_KEY));
		pay();
		SDKApi.setNextResultForTest(1001, receipt.genSignedUrlParamString("OTHER_KEY"));
		pay();
		// As the expected list shows, 1003 leads to a cancel and 1001 without a receipt to the
		// missing-signature error.
		SDKApi.setNextResultForTest(1003, null);
		pay();
		SDKApi.setNextResultForTest(1001, null);
		pay();
		assertEquals(Arrays.asList("PlatformsUnity onPaymentSuccess 支付成功",
				"PlatformsUnity onPaymentError 支付成功，但是验证签名失败",
				"PlatformsUnity onPaymentCancel 取消支付",
				"PlatformsUnity onPaymentError 没有签名值"), Host.game().subList(0, 4));
	}

	@Test
	public void loginSendsTheUserAndItsToolbarLogsOut() {
		Activity login = openLogin();
		Host.signIn(login, "carol");
		List<String> sent = Host.game();
		// The ticket is a random UUID, 36 hex digits and dashes, so only its form is checked.
		assertTrue(sent.toString(), sent.get(0).matches(
				"PlatformsUnity onLoginSuccess userName-carol -userId-\\d+-ticket-[0-9a-f-]{36}"));
		assertTrue(login.isFinishing());

		// Clicking the floating bar opens the account center; logging out there sends onLogout and
		// removes the bar.
		Host.toolbar(game).performClick();
		Host.logout();
		assertEquals("PlatformsUnity onLogout 用户注销", Host.game().get(1));
		assertNull(Host.toolbar(game));
	}

	@Test
	public void destroyReleasesTheToolbar() {
		ActivityController<AppChinaActivity> controller = Robolectric.buildActivity(AppChinaActivity.class).setup();
		game = controller.get();
		Host.signIn(openLogin(), "frank");
		View bar = Host.toolbar(game);
		controller.destroy();
		assertNull(bar.getParent());
	}

	@Test
	public void loginCancelAndServiceErrorCloseTheScreen() {
		Activity login = openLogin();
		login.onBackPressed();
		assertTrue(login.isFinishing());

		Activity offline = openLogin();
		// With no active network the sign-in is a service error: the screen closes and the game
		// gets a login error, then a general error.
		shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Host.signIn(offline, "dave");
		assertTrue(offline.isFinishing());
		assertEquals(Arrays.asList("PlatformsUnity onLoginError 登陆失败", "PlatformsUnity onError 请联系应用汇"),
				Host.game());
	}

	@Test
	public void accountCenterOpensOnlyWhenSignedIn() {
		Dialog before = ShadowDialog.getLatestDialog();
		game.onSendOpenccountcenter();
		Host.idle();
		// Signed out, no dialog opens, yet the expected list shows onOpenccountcenter is sent in
		// both cases.
		assertSame(before, ShadowDialog.getLatestDialog());

		Host.signIn(openLogin(), "erin");
		game.onSendOpenccountcenter();
		Host.idle();
		Host.logout();
		List<String> sent = Host.game();
		sent.remove(1); // onLoginSuccess
		assertEquals(Arrays.asList("PlatformsUnity onOpenccountcenter 用户中心", "PlatformsUnity onOpenccountcenter 用户中心",
				"PlatformsUnity onLogout 用户注销"), sent);
	}

	@Test
	public void startWebViewPassesPlatformAndUrl() {
		// The platform number and url travel to WebViewActivity as the platformtype and url
		// extras.
		game.StartWebView(7, "https://example.org/oauth");
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(7, started.getIntExtra("platformtype", 0));
		assertEquals("https://example.org/oauth", started.getStringExtra("url"));
	}

	@Test
	public void analyticsCallsReachTheServiceAndTheGame() {
		game.OnInitTalkingData("k1");
		game.onTalkingData("level1");
		// Both calls reach the analytics service, and onTalkingData is also passed on to the game.
		assertEquals(Arrays.asList("launchAppcpa k1", "customizedTrackPoint level1"), Host.logs(TalkingDataAppCpa.TAG));
		assertEquals(Arrays.asList("PlatformsUnity onTalkingDataKey level1"), Host.game());
	}
}
