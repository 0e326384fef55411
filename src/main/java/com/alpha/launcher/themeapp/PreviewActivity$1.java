/*
 * Click handler for the download button: logs a Flurry event named after this app's package,
 * stores FIRST_THEME_KEY as true, opens the launcher's listing in the store chosen by the market
 * string resource, then finishes the activity.
 */
package com.alpha.launcher.themeapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.alpha.launcher.Analytics;
import com.alpha.launcher.LauncherUtils;

final class PreviewActivity$1 implements View.OnClickListener
{
	private PreviewActivity	activity;

	PreviewActivity$1(PreviewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		final Context context = this.activity.context;

		Analytics.logEvent(context.getPackageName());

		// commit writes synchronously before the store opens.
		SharedPreferences prefs = context.getSharedPreferences(LauncherUtils.THEME_APP_PREF_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(LauncherUtils.FIRST_THEME_KEY, true);
		editor.commit();

		// The market resource must exist: getIdentifier would return 0, and getString throws for
		// that id.
		String marketName = activity.getString(context.getResources().getIdentifier(
				"market", "string", context.getPackageName()));

		// Branch order matters: the store app opens directly only when the market matches and its
		// package is installed; the same market without that app falls to its web page; one other
		// market value gets a short web link, and every other value, Google Play included, goes to
		// openStoreListing.
		if (LauncherUtils.MARKET_NAVER_APPSTORE.equals(marketName)
				&& LauncherUtils.isPackageInstalled(context, "com.nhn.android.appstore"))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("appstore://store?version=6&action=run&productNo="
					+ "595514"));
			intent.setPackage("com.nhn.android.appstore");
			context.startActivity(intent);
		}
		else if (LauncherUtils.MARKET_NAVER_APPSTORE.equals(marketName)) // mobile web
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.nstore.naver.com/appstore/web/detail.nhn?productNo="
					+ "595514"));

			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		else if (LauncherUtils.MARKET_T_APPSTORE.equals(marketName)) // mobile web
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/"
					+ "0000413050"));
			context.startActivity(intent);
		}
		else
		{
			LauncherUtils.openStoreListing(context, LauncherUtils.LAUNCHER_PACKAGE_NAME);
		}
		this.activity.finish();
	}

}
