/*
 * Task that DialogActivity$3 posts at 500 ms; it broadcasts the apply-theme request with the
 * activity's context.
 */
package com.alpha.launcher.themeapp;

import com.alpha.launcher.LauncherUtils;

final class DialogActivity$3$1 implements Runnable
{
	private DialogActivity$3	owner;

	DialogActivity$3$1(DialogActivity$3 owner)
	{
		this.owner = owner;
	}

    @Override
	public final void run()
	{
		LauncherUtils.sendApplyThemeBroadcast(owner.activity.context);
	}
}
