/*
 * Asks the package manager which activities in the app's own package answer the launcher's MAIN
 * and LAUNCHER intent, and expects exactly one: the splash screen. setPackage limits the query to
 * this app, so launchers from other installed packages are never counted.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class ManifestTest {

    @Test
    public void launcherIntentOpensTheSplashScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("com.test.secretdairy.Activity.SplashActivity", found.get(0).activityInfo.name);
    }
}
