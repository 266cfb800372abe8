/*
 * Launches MainActivity through the package's launcher intent and checks the splash theme declared
 * for it, the switch to AppTheme made in onCreate, an attribute resolved through the live theme,
 * the title, and that the activity stays open.
 */
package com.ellalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsFromLauncherUnderSplashThenAppTheme() throws Exception {
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

    // setup() takes the activity through create, start and resume, so the setTheme call in
    // onCreate has already run.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    ActivityInfo info = activity.getPackageManager().getActivityInfo(intent.getComponent(), 0);
    // The declared activity info keeps the splash theme even after the running activity has
    // switched away from it.
    assertEquals(R.style.Theme_App_SplashScreen, info.theme);
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue value = new TypedValue();
    // Passing true follows references, so value holds the final drawable id.
    activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, true);
    assertEquals(R.drawable.rn_edit_text_material, value.resourceId);
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    // A false result shows that startup did not end the activity.
    assertFalse(activity.isFinishing());
  }
}
