/*
 * Bridges a Unity game to the AppChina account, payment and analytics SDKs. Unity calls the public
 * methods on this activity, and login, payment and account-center outcomes go back through
 * sendMsgToUnity3D as messages to the PlatformsUnity GameObject. Login, payment and account-center
 * work is posted to the main looper before the SDK screens are opened. The floating toolbar mBar
 * is the one piece of shared state: it is created after the first successful login and cleared by
 * either logout listener or by onDestroy. StartWebView hands a platform index and a URL to
 * WebViewActivity for web sign-in.
 */
package com.ty.appchina.yyh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;
import com.appchina.usersdk.Account;
import com.appchina.usersdk.AccountCenterListener;
import com.appchina.usersdk.AccountManager;
import com.appchina.usersdk.CallBackListener;
import com.appchina.usersdk.YYHToolBar;
import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.mpay.tools.PayRequest;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class AppChinaActivity extends UnityPlayerActivity
{
	protected final static boolean D = false;
	protected static final String TAG = AppChinaActivity.class.getSimpleName();

	/**
	 * unity的GameObject对像名称
	 */
	private static final String gameobject = "PlatformsUnity";
	/**
	 * Floating YYH toolbar. It holds a reference to this activity, so it is hidden and dropped
	 * when the user logs out or the activity is destroyed; null means no bar exists.
	 */
	private YYHToolBar mBar;
	Context mcontext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mcontext = this;

		// The stored "mykey" value picks the orientation, and only 0 gives landscape. A missing
		// key defaults to 1, so a fresh install runs in portrait.
		SharedPreferences loginpl = getSharedPreferences("mycfg", Context.MODE_PRIVATE);
		int type = loginpl.getInt("mykey", 1);

		if (type == 0)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Initialises the payment SDK with APP_ID and the literal 1 as its second argument.
		// onSendPay signs its requests for the same APP_ID.
		SDKApi.init(this, 1, AppchinaConfig.APP_ID); //初始化支付
	}

	@Override
	protected void onDestroy()
	{
		// The bar is hidden before the reference is nulled, so it does not stay on screen after
		// the activity it references is gone.
		if (mBar != null)
		{
			mBar.hide();
			mBar = null;
		}
		super.onDestroy();
	}

	/**
	 * 登录回调函数
	 *
	 * @param functionName
	 * @param msg          返回信息
	 */
	public void sendMsgToUnity3D(String functionName, String msg)
	{
		// Unity dispatches msg to the method named functionName on the PlatformsUnity GameObject,
		// and that object must exist in the loaded scene for the message to arrive.
		UnityPlayer.UnitySendMessage(gameobject, functionName, msg);
	}


	/**
	 * 发送请求登录
	 */
	public void onSendLogin()
	{
		//启动YYH登录界面
		Handler YYMainHandler = new Handler(Looper.getMainLooper());
		// Posting to the main looper lets Unity call this method from any thread while the SDK
		// login screen still opens on the UI thread.
		YYMainHandler.post(new Runnable()
		{
			public void run()
			{
				AccountManager.openYYHLoginActivity(AppChinaActivity.this,
						1, new CallBackListener()
				{
					/**
					 * 登录成功，带回一个Account对象作为参数
					 */
					@Override
					public void onLoginSuccess(Activity activity, Account account)
					{
						//登录成功后将登录信息回调给Unity3D
						String outputMsg = "userName-" + account.userName
								+ " -userId-" + account.userId + "-ticket-"
								+ account.ticket;
						// For example, user "abc" with id 42 and ticket "t1" reaches Unity as
						// "userName-abc -userId-42-ticket-t1", so the Unity side must parse this
						// exact dash-separated form.
						sendMsgToUnity3D("onLoginSuccess", outputMsg);
						activity.finish(); //销毁YYH的登录界面

						/*********************
						 * 此处的操作可根据游戏情况自行选择 这里仅仅是让浮动条显示出来*******
						 *********************/
						//YYHToolBar的实例由于引用了当前Activity，当Activity销毁时，必须同时销毁Bar
						if (mBar == null)
						{
							// Only the first successful login builds a bar. Later logins reuse it,
							// so repeated logins never stack toolbars.
							mBar = new YYHToolBar(AppChinaActivity.this,
									0, 1, 1, true, new AccountCenterListener()
							{
								@Override
								public void onLogout()
								{
									// A logout from the toolbar notifies Unity first and then
									// removes the bar, so the next login builds a new one.
									sendMsgToUnity3D("onLogout", "用户注销");
									if (mBar != null)
									{
										mBar.hide();
										mBar = null;
									}
								}
							});
						}

						if (mBar != null)
						{
							mBar.show();
						}
					}

					/**
					 * 用户取消登录
					 */
					@Override
					public void onLoginError(Activity activity, LoginErrorMsg error)
					{
						// Unity receives only fixed text here; the LoginErrorMsg detail is not
						// passed on.
						sendMsgToUnity3D("onLoginError", "登陆失败");
						activity.finish(); //销毁YYH的登录界面
					}

					/**
					 * 登陆过程中出错，可能是网络异常或应用汇服务端出错
					 */
					@Override
					public void onError(Activity activity, ErrorMsg error)
					{
						sendMsgToUnity3D("onError", "请联系应用汇");
						activity.finish(); //销毁YYH的登录界面
					}

				});
			}
		});

	}


	/**
	 * 支付
	 */
	public void onSendPay(final String notifyurl, final int waresid, final int quantity, final String exorderno, final int price, final String cpprivateinfo)
	{
		Handler YYMainHandler = new Handler(Looper.getMainLooper());
		// This runs on the main thread like the other SDK calls, and the Runnable reads the
		// method's final parameters.
		YYMainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				PayRequest payReq = new PayRequest();
				payReq.addParam("notifyurl", notifyurl);
				payReq.addParam("appid", AppchinaConfig.APP_ID);
				payReq.addParam("waresid", waresid);
				payReq.addParam("quantity", quantity);
				payReq.addParam("exorderno", exorderno);
				payReq.addParam("price", price);
				payReq.addParam("cpprivateinfo", cpprivateinfo);

				// All parameters are signed with APP_KEY into one string, and startPay receives
				// only that signed string.
				String requestJsonString = payReq.genSignedUrlParamString(AppchinaConfig.APP_KEY);
				SDKApi.startPay(AppChinaActivity.this, requestJsonString, new IPayResultCallback()
				{
					@Override
					public void onPayResult(int resultCode, String signvalue, String resultInfo)
					{
						// Only code 1001 counts as paid and only 1003 as cancelled. Any other code
						// reaches Unity as onPaymentError.
						switch (resultCode)
						{
							case 1001: // 支付成功
								if (signvalue == null)
								{
									sendMsgToUnity3D("onPaymentError", "没有签名值");
								}

								// A success code is reported as onPaymentSuccess only if the
								// returned sign verifies against APP_KEY. Otherwise Unity gets
								// onPaymentError.
								boolean verifyState = PayRequest.isLegalSign(signvalue, AppchinaConfig.APP_KEY);
								if (verifyState)
								{
									sendMsgToUnity3D("onPaymentSuccess", "支付成功");

								} else
								{
									sendMsgToUnity3D("onPaymentError", "支付成功，但是验证签名失败");
								}
								break;

							case 1003: // 取消支付
								sendMsgToUnity3D("onPaymentCancel", "取消支付");
								break;

							default:
								sendMsgToUnity3D("onPaymentError", "支付失败");
								break;
						}
					}
				});
			}
		});
	}

	/**
	 * 应用汇用户中心
	 */
	public void onSendOpenccountcenter()
	{
		//启动YYH个人中心
		Handler YYMainHandler = new Handler(Looper.getMainLooper());
		YYMainHandler.post(new Runnable()
		{
			public void run()
			{
				String msg = "登录状态:";
				boolean mStatus = AccountManager
						.isLogin(AppChinaActivity.this);
				msg += mStatus ? "已登录" : "未登录";
				msg += "\n";

				Account mAccount = AccountManager.getCurrentUser();

				msg = "账户信息:";
				// The account center opens only while the SDK has a current user. When there is
				// none, Unity still receives the onOpenccountcenter message below.
				if (mAccount != null)
				{
					msg += "\n\t用户名（唯一）：" + mAccount.openName;
					msg += "\n\t昵称: " + mAccount.nickName;
					msg += "\n\t用户ID: " + mAccount.userId;
					msg += "\n\t账户类型: " + mAccount.accountType;
					msg += "\n\n推荐使用openName作为用户唯一标识而非userName";

					/*********************
					 * 此处的操作可根据游戏情况自行选择 此处仅仅是为了让浮动条显示出来************
					 *********************/
					AccountManager.openYYHAccountCenter(AppChinaActivity.this,
							1, true, new AccountCenterListener()
					{
						@Override
						public void onLogout()
						{
							// This logout handling matches the toolbar listener, so either path
							// leaves mBar null.
							sendMsgToUnity3D("onLogout", "用户注销");
							// do 注销已有的登陆信息
							if (mBar != null)
							{
								mBar.hide();
								mBar = null;
							}
						}
					});
				}
				sendMsgToUnity3D("onOpenccountcenter", "用户中心");

			}
		});

	}


	/**
	 * 参数：需要打开的网址 例如百度 url="http://m.baidu.com";
	 */
	public void StartWebView(int platformtype, String url)
	{
		// platformtype must be a valid PlatformType ordinal from 0 to 10, because WebViewActivity
		// uses it to index its enum and its name arrays.
		final Intent intent = new Intent(mcontext, WebViewActivity.class);
		intent.putExtra("platformtype", platformtype);
		intent.putExtra("url", url);
		startActivity(intent);
	}



	/**
	 * TD游戏数据分析 用法：OnInitTalkingData(appkey);
	 */
	public void OnInitTalkingData(String initStr)
	{

		TalkingDataAppCpa.launchAppcpa(mcontext, initStr);

	}

	/**
	 * TD数据发送点法：onTalkingData(aaab);
	 */
	public void onTalkingData(String dataStr)
	{
		// After the point is tracked, dataStr is echoed unchanged to Unity as onTalkingDataKey.
		TalkingDataAppCpa.customizedTrackPoint(mcontext, dataStr);
		// 回调Unity
		sendMsgToUnity3D("onTalkingDataKey", dataStr);
	}




}
