/*
 * Gives tests a fixed HOME component and a register call that must run before the code under test
 * queries the package manager.
 */
package com.alpha.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers a home-screen activity of the launcher's package in Robolectric's package manager, as
 * an installed launcher would.
 */
public final class InstalledLauncher
{
	public static final ComponentName HOME = new ComponentName(LauncherUtils.LAUNCHER_PACKAGE_NAME,
			LauncherUtils.LAUNCHER_PACKAGE_NAME + ".Launcher");

	public static void register (Context context)
	{
		// Matches a home-screen query: ACTION_MAIN with CATEGORY_HOME, plus CATEGORY_DEFAULT,
		// which Android requires for activities to match implicit intents.
		IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(HOME);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(HOME, home);
	}
}
