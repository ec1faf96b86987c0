/*
 * Builds press-aware button backgrounds by wrapping two rounded shapes from DialogDrawables.shape
 * in a StateListDrawable.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * The dialog buttons: light orange for sure, light grey for cancel, each darker when pressed.
 */
public class ButtonDrawables {

	public static Drawable sure(Context context) {
		return states(context, 0xFFFFF3E0, 0xFFFFE0B2);
	}

	public static Drawable cancel(Context context) {
		return states(context, 0xFFEEEEEE, 0xFFD6D6D6);
	}

	private static Drawable states(Context context, int normal, int pressed) {
		StateListDrawable states = new StateListDrawable();
		// Pressed goes first: the list uses the first state set that matches, and the empty set
		// added last matches every state.
		states.addState(new int[] { android.R.attr.state_pressed },
				DialogDrawables.shape(context, pressed));
		states.addState(new int[0], DialogDrawables.shape(context, normal));
		return states;
	}
}
