/*
 * Prints, rather than asserts, what a run shows: the launcher's button labels once the splash is
 * over, then the messages one payment sends to the game. The launcher class comes from the
 * manifest's launch intent, so the run follows whichever activity the manifest names.
 */
package com.ty.appchina.yyh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its hosts do: Android launches the manifest's launcher and the Unity engine
 * starts AppChinaActivity, whose onSendPay a game script calls. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@org.junit.Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// 1500 ms runs past the splash so the buttons exist before they are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// The buttons are the children of the content area's first view; any child that is not a
		// Button fails the cast.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++)
			System.out.println("button: " + ((Button) buttons.getChildAt(i)).getText());

		AppChinaActivity game = Robolectric.buildActivity(AppChinaActivity.class).setup().get();
		game.onSendPay(AppchinaConfig.notifyurl, AppchinaConfig.WARES_ID_1, 1, AppchinaConfig.exorderno, 10, "start");
		shadowOf(Looper.getMainLooper()).idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG))
			System.out.println("game received: " + item.msg);
	}
}
