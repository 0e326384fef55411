/*
 * Drives DialogActivity through its branches with Robolectric's paused main looper, so posted and
 * delayed work runs only when the test idles it. Started activities come from the activity's
 * shadow and broadcasts from the application's, which lets each step of the ok path be checked in
 * order.
 */
package com.alpha.launcher.themeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.alpha.launcher.InstalledLauncher;
import com.alpha.launcher.LauncherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest
{
	/**
	 * Registers the launcher before the activity is built, since the dialog branch is chosen
	 * during setup.
	 */
	private DialogActivity openWithLauncher ()
	{
		InstalledLauncher.register(RuntimeEnvironment.getApplication());
		return Robolectric.buildActivity(DialogActivity.class).setup().get();
	}

	private List<Intent> broadcasts ()
	{
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	@Test
	public void withoutLauncherOpensPreviewAndFinishes ()
	{
		DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();

		assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void okStartsLauncherThenAppliesThemeThenCloses ()
	{
		DialogActivity activity = openWithLauncher();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Apply this theme in the launcher?", shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle runs only work that is due now, so the launcher start has happened while the
		// broadcast is still pending.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LauncherUtils.LAUNCHER_PACKAGE_NAME, shadowOf(activity).getNextStartedActivity().getPackage());
		assertTrue(broadcasts().isEmpty());

		// Within 500 ms of the click, the APPLY_THEME broadcast carries this app's package name,
		// and the activity is still open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Intent apply = broadcasts().get(0);
		assertEquals("com.alpha.launcher.action.APPLY_THEME", apply.getAction());
		assertEquals(activity.getPackageName(), apply.getStringExtra("packageName"));
		assertFalse(activity.isFinishing());

		// Closing comes later, within another 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(activity.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelClosesWithoutApplying ()
	{
		DialogActivity activity = openWithLauncher();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Two seconds covers all the delays of the ok path, so the empty results below do not just
		// come from checking too early.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertTrue(activity.isFinishing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertTrue(broadcasts().isEmpty());
	}

	@Test
	public void backClosesTheDialogAndTheApp ()
	{
		DialogActivity activity = openWithLauncher();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// cancel, as the back key does, goes through the dialog's cancel handling rather than a
		// button.
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.isFinishing());
		assertFalse(dialog.isShowing());
	}
}
