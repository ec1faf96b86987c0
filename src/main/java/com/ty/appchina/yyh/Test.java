/*
 * Standalone payment test screen. It initialises the payment SDK, wires buttons from the
 * account_management layout to fixed ware ids and prices, and reports each result as a toast and a
 * log line. Each pay button sets the shared exorderno field and then calls startPay, which reads
 * that field, so the field must be set before every call. The orientation comes from the same
 * "mycfg" preference as AppChinaActivity, but it defaults to landscape here.
 */
package com.ty.appchina.yyh;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.mpay.tools.PayRequest;

public class Test extends Activity
{
	public int ret;
	public Button payButton;
	/**
	 * Merchant order number read by startPay. Each pay click handler overwrites it just before
	 * paying.
	 */
	private String exorderno = "";  			//商户订单号 订单号不能重复
	private String notifyurl = "http://ipay.appchina.com:5081/";//CP异步通知URL
	public final static String appid = "YOUR_APP_ID";	 
	public final static String appkey = "YOUR_APP_KEY"; 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		SharedPreferences loginpl = getSharedPreferences("mycfg", Context.MODE_PRIVATE);
		// The default is 0 here, so with no stored value this screen runs in landscape, while
		// AppChinaActivity defaults to portrait.
		int type = loginpl.getInt("mykey", 0);
		//设置横竖屏
		if(type == 0){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}	
		
		// The stored orientation value is also passed as the SDK's second init argument, where
		// AppChinaActivity passes the literal 1.
		SDKApi.init(Test.this, type, appid); //初始化支付
		showView();
	}

	public void showView()
	{
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.account_management);
		
		Button pAnci = (Button)findViewById(R.id.pay_anci);
		pAnci.setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View arg0)
			{
				exorderno = "test00001";										
				// This button pays a fixed price of 10 for ware 1. The next five buttons do the
				// same for wares 2 to 6, using the same order number.
				startPay(AppchinaConfig.WARES_ID_1, 10);	
			}
		});	
		
		findViewById(R.id.pay_jiesuo).setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View arg0)
			{
				exorderno = "test00001";										
				startPay(AppchinaConfig.WARES_ID_2, 10);	
			}
		});	
		
		findViewById(R.id.pay_piliang).setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View arg0)
			{
				exorderno = "test00001";										
				startPay(AppchinaConfig.WARES_ID_3, 10);	
			}
		});	
		
		findViewById(R.id.pay_baocishu).setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View arg0)
			{
				exorderno = "test00001";										
				startPay(AppchinaConfig.WARES_ID_4, 10);	
			}
		});	
		
		findViewById(R.id.pay_baozhangqi).setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View arg0)
			{
				exorderno = "test00001";										
				startPay(AppchinaConfig.WARES_ID_5, 10);	
			}
		});	
		
		findViewById(R.id.pay_shiyong).setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View arg0)
			{
				exorderno = "test00001";										
				startPay(AppchinaConfig.WARES_ID_6, 10);	
			}
		});	
		
		//开放收费
		final EditText etPrice = (EditText)findViewById(R.id.et_price);
		Button pkaifangjiage = (Button)findViewById(R.id.pay_kaifangjiage);
		pkaifangjiage.setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View arg0)
			{
				String strPrice = etPrice.getText().toString().trim();
      	      // Empty input, or a value of 0 or less, stops with a toast and puts focus back on
      	      // the field, so only a positive integer reaches startPay. Text that is not an
      	      // integer, such as "1.5", makes Integer.parseInt throw NumberFormatException.
      	      if(TextUtils.isEmpty(strPrice)){  
      	           Toast.makeText(Test.this, "请输入收费金额", Toast.LENGTH_SHORT).show();  
      	           etPrice.requestFocus();  
      	      } else if(Integer.parseInt(strPrice) <= 0){
      	           Toast.makeText(Test.this, "收费金额应大于0", Toast.LENGTH_SHORT).show();  
      	           etPrice.requestFocus();
      	      } else{
      	    	exorderno = "test00006";								
      			// For example, the input " 25 " is trimmed to "25", passes both checks and is sent
      			// as price 25 for ware 1 under order "test00006".
      			startPay(AppchinaConfig.WARES_ID_1, Integer.parseInt(strPrice));	
      	      };  	      
				
			}
		});	
		
		
		//返回
		Button mBack = (Button)findViewById(R.id.btn_back);
		mBack.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// The back button only closes this screen.
				finish();
			}
		});
		
		
	}

	/**
	 * Builds the request from the given ware and price plus quantity 1, the current exorderno and
	 * a fixed private-info string. It then signs the request with appkey and starts the payment on
	 * this activity.
	 */
	public void startPay(final int waresid, final int price)
	{
		
						//支付
						PayRequest payReq = new PayRequest();
						payReq.addParam("notifyurl", notifyurl);
						payReq.addParam("appid", appid);
						payReq.addParam("waresid", waresid);
						payReq.addParam("quantity", 1);
						payReq.addParam("exorderno", exorderno);
						payReq.addParam("price", price);
						payReq.addParam("cpprivateinfo", "123456");
						
						//生成签名后的参数串
						String Sign = payReq.genSignedUrlParamString(appkey);
						//支付	
						SDKApi.startPay(Test.this, Sign, new IPayResultCallback()
						{					 
							@Override
							public void onPayResult(int resultCode, String signvalue, String resultInfo)
							{
								// The result codes match AppChinaActivity: 1001 is paid, 1003 is
								// cancelled and anything else is a failure. Here the feedback goes
								// to toasts and logcat instead of to Unity.
								switch (resultCode)
								{
									case 1001: // 支付成功
										Log.e("xx", "signValue = " + signvalue);
										
										/**判断是否有签名值*/
										if(signvalue == null){
											Log.e("xx", "signValue is null ");
											
											Toast.makeText(Test.this, "没有签名值",
													Toast.LENGTH_SHORT).show();
										}
										
										// A 1001 result shows success only when the returned sign
										// verifies with appkey.
										boolean ret = PayRequest.isLegalSign(signvalue, appkey);
								       	if (ret == true){
								       		Log.e("payexample", "islegalsign: true");
								       		Toast.makeText(Test.this, "支付成功",
													Toast.LENGTH_SHORT).show();
								       	}
								       	else{
								       		Toast.makeText(Test.this, "支付成功，但是验证签名失败",
													Toast.LENGTH_SHORT).show();				       		
								       	}
								       	
									break;
									
									case 1003: // 取消支付
										Toast.makeText(Test.this, "取消支付",
												Toast.LENGTH_SHORT).show();
										Log.e("fang", "return cancel");
									break;
									
									default:
										Toast.makeText(Test.this, "支付失败",
												Toast.LENGTH_SHORT).show();
										Log.e("fang", "return Error");
									break;
								}
							}
						});
					}


}
