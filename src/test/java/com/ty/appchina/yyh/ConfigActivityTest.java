/*
 * Builds ConfigActivity through its full setup under Robolectric and checks that its window has
 * the no-title feature, so no system title bar shows.
 */
package com.ty.appchina.yyh;

import static org.junit.Assert.assertTrue;

import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

	@Test
	public void opensWithNoTitleBar() {
		ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
	}
}
