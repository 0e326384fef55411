/*
 * Cancel listener for DialogActivity's dialog, for example on back press: it finishes the activity
 * and then dismisses the dialog.
 */
package com.alpha.launcher.themeapp;

import android.content.DialogInterface;

final class DialogActivity$1 implements DialogInterface.OnCancelListener
{
	private DialogActivity activity;

	DialogActivity$1(DialogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCancel (DialogInterface dialog)
	{
		activity.finish();
		dialog.dismiss();
	}
}
