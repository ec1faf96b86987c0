/*
 * Clicks the buttons of the payment demo screen and checks the request SDKApi logged and the toast
 * the screen showed. With no primed result each payment ends in the failure toast;
 * paidAndCancelledAnswersAreToasted primes SDKApi first to get the other answers.
 */
package com.ty.appchina.yyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.mpay.tools.PayRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The payment demo screen, the activity com.ty.appchina.yyh.Test. */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
	private com.ty.appchina.yyh.Test screen;

	@Before
	public void open() {
		screen = Robolectric.buildActivity(com.ty.appchina.yyh.Test.class).setup().get();
	}

	/**
	 * Takes only the wares, quantity, order and price part; the notify url, app id and private
	 * info are the same for every button, and the signature is not compared.
	 */
	private void assertRequest(String waresAndOrder) {
		String request = Host.lastLog(SDKApi.TAG);
		assertTrue(request, request.startsWith("startPay notifyurl=http://ipay.appchina.com:5081/&appid=YOUR_APP_ID&"
				+ waresAndOrder + "&cpprivateinfo=123456&sign="));
	}

	@Test
	public void eachWareButtonPaysItsWareAtTen() {
		// The buttons are listed in ware order, so the button at index i must pay ware i + 1.
		int[] buttons = { R.id.pay_anci, R.id.pay_jiesuo, R.id.pay_piliang, R.id.pay_baocishu,
				R.id.pay_baozhangqi, R.id.pay_shiyong };
		for (int i = 0; i < buttons.length; i++) {
			screen.findViewById(buttons[i]).performClick();
			assertRequest("waresid=" + (i + 1) + "&quantity=1&exorderno=test00001&price=10");
			assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void openPriceNeedsAPositiveAmount() {
		EditText price = screen.findViewById(R.id.et_price);
		screen.findViewById(R.id.pay_kaifangjiage).performClick();
		assertEquals("请输入收费金额", ShadowToast.getTextOfLatestToast());
		price.setText("0");
		screen.findViewById(R.id.pay_kaifangjiage).performClick();
		assertEquals("收费金额应大于0", ShadowToast.getTextOfLatestToast());
		// Neither rejected amount reaches payment: the last SDKApi log is still the init.
		assertEquals("init YOUR_APP_ID", Host.lastLog(SDKApi.TAG));
		price.setText("25");
		screen.findViewById(R.id.pay_kaifangjiage).performClick();
		// This button uses its own order number, test00006, rather than test00001.
		assertRequest("waresid=1&quantity=1&exorderno=test00006&price=25");
	}

	@Test
	public void paidAndCancelledAnswersAreToasted() {
		PayRequest receipt = new PayRequest();
		receipt.addParam("exorderno", "test00001");
		// Signed with the screen's own key the receipt verifies; with another key the toast
		// reports a signature failure.
		SDKApi.setNextResultForTest(1001, receipt.genSignedUrlParamString(com.ty.appchina.yyh.Test.appkey));
		screen.findViewById(R.id.pay_anci).performClick();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		SDKApi.setNextResultForTest(1001, receipt.genSignedUrlParamString("OTHER_KEY"));
		screen.findViewById(R.id.pay_anci).performClick();
		assertEquals("支付成功，但是验证签名失败", ShadowToast.getTextOfLatestToast());
		SDKApi.setNextResultForTest(1003, null);
		screen.findViewById(R.id.pay_anci).performClick();
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFinishes() {
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(screen.isFinishing());
	}
}
