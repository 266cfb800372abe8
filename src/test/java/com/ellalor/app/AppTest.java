/*
 * Robolectric tests that check the generated resource ids and the installed package metadata
 * against BuildConfig. Both tests use the application context supplied by the Robolectric runtime.
 */
package com.ellalor.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdInRResolvesToItsTypeAndName() throws Exception {
    Resources res = context.getResources();
    int count = 0;
    // Reflects over every nested R class and checks each declared field's id against the resource
    // tables for package, type and entry name.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = field.getName();
        // Style fields use underscores where the resource name has dots, so Theme_App_SplashScreen
        // is compared as Theme.App.SplashScreen; AppTheme has no underscore and stays unchanged.
        if (type == R.style.class) name = name.replace('_', '.');
        assertEquals(BuildConfig.APPLICATION_ID, res.getResourcePackageName(id));
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
        count++;
      }
    }
    // Pins the total number of generated ids, so adding or removing any resource makes this fail
    // until the number is updated.
    assertEquals(48, count);
  }

  @Test
  public void packageReportsBuildConfig() throws Exception {
    PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // The debuggable flag must match the DEBUG constant, for example true in a debug build.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }
}
