/*
 * Holds the app id, signing key, sample order values, app name and ware ids used by the payment
 * code. AppChinaActivity initialises the SDK and signs payment requests with APP_ID and APP_KEY,
 * and Test reads the ware ids.
 */
package com.ty.appchina.yyh;

public class AppchinaConfig
{
	/**
	 * 测试应用详细信息
	 */
	public final static String APP_ID = "YOUR_APP_ID";
	public final static String APP_KEY = "YOUR_APP_KEY";

	public final static String exorderno = "test00001";
	public final static String notifyurl = "http://ipay.appchina.com:5081/";
	
	
	/** 应用汇SDK所需参数 **/
	public final static String APP_NAME = "金币传说"; // 应用名称

	/**
	 * 应用汇商品ID
	 */
	public final static int WARES_ID_1 = 1; // 商品ID
	public final static int WARES_ID_2 = 2; // 商品ID
	public final static int WARES_ID_3 = 3; // 商品ID
	public final static int WARES_ID_4 = 4; // 商品ID
	public final static int WARES_ID_5 = 5; // 商品ID
	public final static int WARES_ID_6 = 6; // 商品ID
	public final static int WARES_ID_7 = 7; // 商品ID
	public final static int WARES_ID_8 = 8; // 商品ID
	
}
