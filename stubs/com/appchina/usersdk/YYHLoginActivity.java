package com.appchina.usersdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;

/**
 * Stand-in for the sign-in service's login screen: a name field and a sign-in button. A name signs
 * that user in, an empty name is a login error, no network is an error, back is the cancel (100).
 * The caller's listener decides whether this screen closes.
 */
public class YYHLoginActivity extends Activity {
	private CallBackListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listener = AccountManager.loginListener;
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText name = new EditText(this);
		name.setHint("用户名");
		layout.addView(name);
		Button signIn = new Button(this);
		signIn.setText("登录");
		signIn.setOnClickListener(v -> {
			NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			String user = name.getText().toString().trim();
			if (network == null || !network.isConnected())
				listener.onError(this, new ErrorMsg());
			else if (user.isEmpty())
				listener.onLoginError(this, new LoginErrorMsg(101));
			else
				listener.onLoginSuccess(this, AccountManager.signIn(user));
		});
		layout.addView(signIn);
		setContentView(layout);
	}

	@Override
	public void onBackPressed() {
		listener.onLoginError(this, new LoginErrorMsg(100));
	}
}
