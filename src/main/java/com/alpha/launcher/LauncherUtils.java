/*
 * Stateless helpers that find, check and start the companion home app named by
 * LAUNCHER_PACKAGE_NAME, open a store page for a package, and broadcast a theme-apply request
 * carrying this app's package name. findLauncherComponent and isPackageInstalled query the
 * PackageManager, while startLauncher and openStoreListing each try one intent and fall back to a
 * second if the first throws.
 */
package com.alpha.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

/**
 * Utility methods for the Launcher app.
 */
public class LauncherUtils
{
	private static final String TAG = "LauncherUtils ";

	public static final String KEY_UNINSTALLED = "uninstalled";

	public static final String LAUNCHER_PACKAGE_NAME = "com.launcher.johny";
	private static final String LAUNCHER_APK = "app.apk";
	public static final String DOWNLOAD_URL = "https://play.google.com/store/apps/details?id=" + LAUNCHER_PACKAGE_NAME;
	public static final String MARKET_GOOGLE_PLAY = "google_play";
	public static final String MARKET_T_APPSTORE = "t_store";
	public static final String MARKET_NAVER_APPSTORE = "naver_appstore";
	public static final String THEME_APP_PREF_KEY = "THEME_APP";
	public static final String NAME_NAVERLAUNCER = "naver_launcher";

	public static final String FIRST_THEME_KEY = "FIRST_THEME";

	public static ComponentName findLauncherComponent (Context context)
	{
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		List<ResolveInfo> launcherPackages = packageManager.queryIntentActivities(intent, 0);

		for (ResolveInfo ri : launcherPackages)
		{
			String packageName = ri.activityInfo.packageName;
			// contains rather than equals, so any package whose name includes
			// LAUNCHER_PACKAGE_NAME matches; the first match in query order wins, and null means
			// no such home activity exists.
			if (packageName.contains(LAUNCHER_PACKAGE_NAME))
			{
				return new ComponentName(packageName, ri.activityInfo.name);
			}
		}
		return null;
	}

	public static boolean isLauncherOutdated (Context context, int requiredVersion)
	{
		try
		{
			int versionCode = context.getPackageManager().getPackageInfo(LAUNCHER_PACKAGE_NAME, 0).versionCode;
			// Example: an installed versionCode of 40 with requiredVersion 42 gives true; a
			// missing package throws and is also reported as outdated.
			return versionCode < requiredVersion;
		}
		catch (Exception e)
		{
			return true;
		}
	}

	public static boolean startLauncher (Context context, String packageName)
	{
		try
		{
			// Any Throwable while getting or starting this intent sends control to the explicit
			// MAIN/LAUNCHER fallback below.
			Intent startIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			context.startActivity(startIntent);
			return true;
		}
		catch (Throwable e)
		{
			try
			{
				Log.e(TAG, "launcher start error!", e);
				// Fall back to an explicit MAIN/LAUNCHER intent for the package.
				Intent startIntent = new Intent(Intent.ACTION_MAIN);
				startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				startIntent.setPackage(packageName);
				context.startActivity(startIntent);

				return true;
			}
			catch (Throwable e1)
			{
				Log.e(TAG, "launcher start error!", e1);
				// false only when both attempts failed; the caller in this document ignores the
				// result.
				return false;
			}
		}
	}

	public static boolean isPackageInstalled (Context context, String packageName)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(packageName, 0) != null;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	public static void openStoreListing (Context context, String packageName)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName));
			// NEW_TASK lets a non-Activity context start the store; with CLEAR_TASK, any existing
			// task for that activity is cleared first.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		catch (Exception anfe)
		{
			// Reached when no app handles the market: scheme; this fallback has no catch, so its
			// failure propagates to the caller.
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	public static void sendApplyThemeBroadcast (Context context)
	{
		Intent intent = new Intent("com.alpha.launcher.action.APPLY_THEME");
		intent.putExtra("packageName", context.getPackageName());
		context.sendBroadcast(intent);
	}

}
