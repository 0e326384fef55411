/*
 * Exercises LauncherUtils against Robolectric's package manager, which starts empty in each test.
 * The tests add packages, activities and intent filters step by step and read back what was
 * resolved or started. Started intents are taken from the activity's shadow, and
 * checkActivities(true) makes starts fail when no activity matches, which is how the failure paths
 * are reached.
 */
package com.alpha.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherUtilsTest
{
	// the app calls these from its activities
	private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Installs a package holding only a name and versionCode, enough for the installed and version
	 * checks.
	 */
	private void installLauncherVersion (int versionCode)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = LauncherUtils.LAUNCHER_PACKAGE_NAME;
		info.versionCode = versionCode;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void findsTheLauncherHomeScreenOnlyWhenInstalled ()
	{
		// Nothing is registered yet, so no home activity resolves and null comes back.
		assertNull(LauncherUtils.findLauncherComponent(app));
		InstalledLauncher.register(app);
		assertEquals(InstalledLauncher.HOME, LauncherUtils.findLauncherComponent(app));
	}

	@Test
	public void launcherIsOutdatedBelowTheRequiredVersionOrWhenMissing ()
	{
		// A missing launcher counts as outdated even for required version 1.
		assertTrue(LauncherUtils.isLauncherOutdated(app, 1));
		assertFalse(LauncherUtils.isPackageInstalled(app, LauncherUtils.LAUNCHER_PACKAGE_NAME));

		installLauncherVersion(5);
		assertTrue(LauncherUtils.isPackageInstalled(app, LauncherUtils.LAUNCHER_PACKAGE_NAME));
		// Version 5 is outdated for 6 but not for 5, so only a strictly lower version fails.
		assertTrue(LauncherUtils.isLauncherOutdated(app, 6));
		assertFalse(LauncherUtils.isLauncherOutdated(app, 5));
	}

	@Test
	public void startLauncherUsesTheLaunchIntentThenFallsBackToMainLauncher ()
	{
		// no launch intent: the MAIN/LAUNCHER fallback for the package
		assertTrue(LauncherUtils.startLauncher(app, LauncherUtils.LAUNCHER_PACKAGE_NAME));
		Intent fallback = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, fallback.getAction());
		assertTrue(fallback.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals(LauncherUtils.LAUNCHER_PACKAGE_NAME, fallback.getPackage());

		// nothing can start it at all
		shadowOf(app.getApplication()).checkActivities(true);
		// The start now fails since no activity matches, and startLauncher reports it as false.
		assertFalse(LauncherUtils.startLauncher(app, LauncherUtils.LAUNCHER_PACKAGE_NAME));

		ComponentName main = new ComponentName(LauncherUtils.LAUNCHER_PACKAGE_NAME, "com.launcher.johny.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
		// A MAIN/LAUNCHER activity in the package lets a launch intent resolve, and the started
		// intent names that exact component.
		assertTrue(LauncherUtils.startLauncher(app, LauncherUtils.LAUNCHER_PACKAGE_NAME));
		assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
	}

	@Test
	public void storeListingFallsBackToTheWebPage ()
	{
		// Activities are not checked yet, so the market intent is recorded even though no store
		// app is registered.
		LauncherUtils.openStoreListing(app, LauncherUtils.LAUNCHER_PACKAGE_NAME);
		assertEquals(Uri.parse("market://details?id=com.launcher.johny"), shadowOf(app).getNextStartedActivity().getData());

		// only a browser is there
		ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		// Only the http scheme is declared, so the market: URI finds no activity and the web page
		// URL is started instead.
		web.addDataScheme("http");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
		shadowOf(app.getApplication()).checkActivities(true);
		LauncherUtils.openStoreListing(app, LauncherUtils.LAUNCHER_PACKAGE_NAME);
		assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.launcher.johny"),
				shadowOf(app).getNextStartedActivity().getData());
	}
}
