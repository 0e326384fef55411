/*
 * Positive-button handler: starts the found launcher app, then broadcasts the theme request after
 * 500 ms and finishes the activity after 1000 ms, so the broadcast goes out while the activity
 * still exists.
 */
package com.alpha.launcher.themeapp;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.alpha.launcher.LauncherUtils;

final class DialogActivity$3 implements DialogInterface.OnClickListener
{
	final DialogActivity activity;

	DialogActivity$3 (DialogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which)
	{
		final Context context = this.activity.context;
		LauncherUtils.startLauncher(context, LauncherUtils.findLauncherComponent(context).getPackageName());

		// Bound to the calling thread's looper; dialog clicks arrive on the main thread.
		Handler handler = new Handler();
		handler.postDelayed(new DialogActivity$3$1(this), 500L);
		handler.postDelayed(new DialogActivity$3$2(this, dialog), 1000L);
	}
}
