package com.ty.appchina.yyh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.appchina.usersdk.AccountManager;
import com.appchina.usersdk.YYHLoginActivity;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** What the tests do as the user, the services and the game would. */
final class Host {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The sign-in screen that the caller just started. */
	static Activity loginScreen(Activity caller) {
		return Robolectric.buildActivity(YYHLoginActivity.class,
				shadowOf(caller).getNextStartedActivity()).setup().get();
	}

	/** Types the name on the sign-in screen and presses its sign-in button. */
	static void signIn(Activity login, String name) {
		ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) form.getChildAt(0)).setText(name);
		form.getChildAt(1).performClick();
	}

	/** Presses logout in the account center that is showing. */
	static void logout() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		idle();
	}

	static void signOut(Activity activity) {
		if (AccountManager.isLogin(activity)) {
			AccountManager.openYYHAccountCenter(activity, 0, true, () -> {});
			logout();
		}
	}

	/** The sign-in service's floating bar on the activity, or null. */
	static View toolbar(Activity activity) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, "YYH", View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/** The messages that reached the game, as "gameObject method message". */
	static List<String> game() {
		return logs(UnityPlayer.TAG);
	}

	static String lastLog(String tag) {
		List<String> messages = logs(tag);
		return messages.get(messages.size() - 1);
	}
}
