/*
 * Tests the web view screen used for third-party sign-in: the platform is chosen by an ordinal in
 * the intent, and the screen watches each page the web view starts to load for that platform's
 * authorised callback, which it sends to the game before finishing. Pages are fed in by calling
 * the client's onPageStarted directly, since Robolectric's web view loads nothing.
 */
package com.ty.appchina.yyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	private WebViewActivity open(WebViewActivity.PlatformType platform) {
		// The platform is passed as the enum's ordinal, so reordering PlatformType changes which
		// platform each number means.
		Intent intent = new Intent().putExtra("platformtype", platform.ordinal())
				.putExtra("url", "https://example.org/authorize");
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	/** The page that the web view starts to load, as the web view tells its client. */
	private static void pageStarted(WebViewActivity activity, String url) {
		WebView web = activity.findViewById(R.id.webView);
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
	}

	@Test
	public void showsThePlatformAndLoadsTheUrl() {
		WebViewActivity activity = open(WebViewActivity.PlatformType.PLATFORM_DOUBAN);
		assertEquals("豆瓣", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
		assertEquals("https://example.org/authorize",
				shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void authorisedPagesSendTheCallbackAndFinish() {
		WebViewActivity sina = open(WebViewActivity.PlatformType.PLATFORM_SINAWEIBO);
		pageStarted(sina, "https://example.org/cb?state=1&code=abc");
		assertTrue(sina.isFinishing());
		WebViewActivity facebook = open(WebViewActivity.PlatformType.PLATFORM_FACEBOOK);
		// For Facebook the token is read from the fragment after #, not from the query.
		pageStarted(facebook, "https://example.org/cb#access_token=t1");
		WebViewActivity twitter = open(WebViewActivity.PlatformType.PLATFORM_TWITTER);
		pageStarted(twitter, "https://example.org/cb?oauth_token=t2&oauth_verifier=v2");
		assertTrue(twitter.isFinishing());
		// The game gets only the parameters the platform needs: for Sina just code, for Twitter
		// both oauth values.
		assertEquals(Arrays.asList("SinaWeibo AuthCallback code=abc", "Facebook AuthCallback access_token=t1",
				"Twitter AuthCallback oauth_token=t2&oauth_verifier=v2"), Host.game());
	}

	@Test
	public void otherPagesAndOtherPlatformsVerifiersAreIgnored() {
		WebViewActivity douban = open(WebViewActivity.PlatformType.PLATFORM_DOUBAN);
		pageStarted(douban, "https://example.org/login");
		// Douban ignores a verifier that would complete Twitter's sign-in, and an error page is
		// not treated as authorised.
		pageStarted(douban, "https://example.org/cb?oauth_token=t2&oauth_verifier=v2");
		pageStarted(douban, "https://example.org/cb?error_code=21330&error=access_denied");
		assertFalse(douban.isFinishing());
		assertEquals(Collections.emptyList(), Host.game());
	}

	@Test
	public void backSendsUserCancel() {
		WebViewActivity activity = open(WebViewActivity.PlatformType.PLATFORM_LINKEDIN);
		// Back sends UserCancel to the game under the platform's name.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList("Linkedin AuthCallback UserCancel"), Host.game());
	}
}
