/*
 * Entry activity that routes on whether a home app matching LAUNCHER_PACKAGE_NAME is installed.
 * Without one it opens PreviewActivity and closes itself; with one it shows an apply dialog, where
 * DialogActivity$3 applies, DialogActivity$2 handles the cancel button and DialogActivity$1
 * handles a cancel. Resources are looked up by name at run time.
 */
package com.alpha.launcher.themeapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alpha.launcher.LauncherUtils;

public class DialogActivity extends Activity
{

	Context context;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		context = this;

		if (LauncherUtils.findLauncherComponent(context) == null)
		{
			Intent previewIntent = new Intent(context, PreviewActivity.class);
			startActivity(previewIntent);
			// Finishing right after the start keeps this activity out of the back stack below the
			// preview.
			finish();
		}
		else
		{
			int theme_icon = context.getResources().getIdentifier("theme_icon", "drawable", context.getPackageName());
			int dialog_message = context.getResources().getIdentifier("dialog_message", "string",
					context.getPackageName());

			// A theme_pack resource of type xml or raw swaps in theme_pack_dialog_message, but
			// only if that string exists; getIdentifier returns 0 for missing names.
			if ((context.getResources().getIdentifier("theme_pack", "xml", context.getPackageName()) != 0)
					|| (context.getResources().getIdentifier("theme_pack", "raw", context.getPackageName()) != 0))
			{
				int theme_pack_dialog_message = context.getResources().getIdentifier("theme_pack_dialog_message",
						"string", context.getPackageName());
				if (theme_pack_dialog_message != 0)
				{
					dialog_message = theme_pack_dialog_message;
				}
			}

			int app_name = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
			int dialog_ok = context.getResources().getIdentifier("dialog_ok", "string", context.getPackageName());
			int dialog_cancel = context.getResources().getIdentifier("dialog_cancel", "string",
					context.getPackageName());

			new AlertDialog.Builder(this)
					.setIcon(theme_icon)
					.setTitle(app_name)
					.setMessage(dialog_message)
					.setPositiveButton(dialog_ok, new DialogActivity$3(this))
					.setNegativeButton(dialog_cancel, new DialogActivity$2(
							this)).setOnCancelListener(new DialogActivity$1(this)).show();
		}
	}

}
