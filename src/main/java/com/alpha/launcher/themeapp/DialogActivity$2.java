/*
 * Negative-button handler that finishes the activity; the button click itself dismisses the
 * AlertDialog.
 */
package com.alpha.launcher.themeapp;

import android.content.DialogInterface;

final class DialogActivity$2 implements DialogInterface.OnClickListener
{
	private DialogActivity activity;

	DialogActivity$2(DialogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
