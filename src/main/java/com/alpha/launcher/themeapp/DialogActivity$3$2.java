/*
 * Task that DialogActivity$3 posts at 1000 ms, after the theme broadcast, to finish the activity
 * and dismiss the dialog it holds.
 */
package com.alpha.launcher.themeapp;

import android.content.DialogInterface;

final class DialogActivity$3$2 implements Runnable
{
	private DialogActivity$3	owner;
	private DialogInterface		dialog;

	DialogActivity$3$2(DialogActivity$3 owner, DialogInterface dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		owner.activity.finish();
		dialog.dismiss();
	}
}
