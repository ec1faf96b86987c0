/*
 * Shows a sign-in page in a WebView for one of eleven social platforms and passes the
 * authorization result back to Unity. The launching intent supplies the URL to load and a platform
 * index, which selects both the title shown and the GameObject that receives an AuthCallback
 * message. CustomWebViewClient checks each page URL as it starts loading. Once a code or token
 * appears, the part of the URL from that key onward is sent to Unity and the activity closes.
 * Pressing back sends "UserCancel" instead.
 */
package com.ty.appchina.yyh;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.unity3d.player.UnityPlayer;

public class WebViewActivity extends Activity {

	private WebView mWebView;
	private TextView mTextView;
	String oauthUrl;
	PlatformType platformType;
	private static FrameLayout layout = null;
	/**
	 * Both arrays are indexed by PlatformType ordinal, so their order must match the enum's
	 * declaration order, which starts at 0 with PLATFORM_SINAWEIBO.
	 */
	String[] platformGameObjects = {"SinaWeibo","TencentWeibo","Renren","Kaixin","Douban",
			"Weixin","Facebook","Twitter","Linkedin","Foursquare","GooglePlus"};
	String[] platformNames={"新浪微博","腾讯微博","人人网","开心网","豆瓣","微信","Facebook"
			,"Twitter","Linkedin","Foursquare","GooglePlus"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unishare);
		mWebView = (WebView) findViewById(R.id.webView);
		mTextView = (TextView) findViewById(R.id.textView1);
		mWebView.getSettings().setSavePassword(false);
		int intType = getIntent().getIntExtra("platformtype", 0);
		// An index outside 0 to 10 throws ArrayIndexOutOfBoundsException here, before anything is
		// shown.
		platformType = PlatformType.values()[intType];
		mTextView.setText(platformNames[platformType.ordinal()]);
		oauthUrl = getIntent().getStringExtra("url");
		mWebView.loadUrl(oauthUrl);
		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.setWebViewClient(new CustomWebViewClient());
	}
	public class CustomWebViewClient extends WebViewClient
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// For example, a URL ending in "callback?code=ab12&state=x" matches at '?', the index
			// skips that separator, and Unity receives "code=ab12&state=x".
			Matcher code = Pattern.compile("[?&#]code=").matcher(url);
			int index = code.find() ? code.start() + 1 : -1;
			if(index>=0){												
				UnityPlayer.UnitySendMessage(platformGameObjects[platformType.ordinal()], "AuthCallback", url.substring(index));
				WebViewActivity.this.finish();
				super.onPageStarted(view, url, favicon);
			}
			else {
				// When there is no code parameter, any URL containing "access_token" sends
				// everything from that word onward.
				index=url.indexOf("access_token");
				if(index>=0) {
					UnityPlayer.UnitySendMessage(platformGameObjects[platformType.ordinal()], "AuthCallback", url.substring(index));
					WebViewActivity.this.finish();
					super.onPageStarted(view, url, favicon);
				}
				else{
					// For Twitter and LinkedIn, a URL containing oauth_verifier sends the string
					// starting at oauth_token.
					if(url.indexOf("oauth_verifier")>=0&&(platformType==PlatformType.PLATFORM_TWITTER))
					{
						index=url.indexOf("oauth_token");
						UnityPlayer.UnitySendMessage(platformGameObjects[platformType.ordinal()], "AuthCallback", url.substring(index));
						WebViewActivity.this.finish();
						super.onPageStarted(view, url, favicon);
					}
                    else if(url.indexOf("oauth_verifier")>=0&&(platformType==PlatformType.PLATFORM_LINKEDIN))
                    {
                        index=url.indexOf("oauth_token");
                        UnityPlayer.UnitySendMessage(platformGameObjects[platformType.ordinal()], "AuthCallback", url.substring(index));
                        WebViewActivity.this.finish();
                        super.onPageStarted(view, url, favicon);
                    }
					else {
						super.onPageStarted(view, url, favicon);
					}
				}
			}
		}
	}
	public enum PlatformType{
        PLATFORM_SINAWEIBO,
        PLATFORM_TENCENTWEIBO,
        PLATFORM_RENREN,
        PLATFORM_KAIXIN,
        PLATFORM_DOUBAN,
		PLATFORM_WEIXIN,
        PLATFORM_FACEBOOK,
        PLATFORM_TWITTER,
        PLATFORM_LINKEDIN,
        PLATFORM_FOURSQUARE,
        PLATFORM_GOOGLEPLUS
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView = null;
		mTextView = null;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event sends UserCancel, not key repeats. super still handles the key
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			UnityPlayer.UnitySendMessage(platformGameObjects[platformType.ordinal()], "AuthCallback", "UserCancel");
		}
		return super.onKeyDown(keyCode, event);
	}
}
