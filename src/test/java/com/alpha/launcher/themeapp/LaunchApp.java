/*
 * Builds DialogActivity and prints whichever screen results. That is either the dialog's title,
 * message and negative and positive button labels, or the PreviewActivity that DialogActivity
 * started, with its title, page count and download button text.
 */
package com.alpha.launcher.themeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.alpha.launcher.InstalledLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the phone would, through DialogActivity, and prints what the screen shows.
 * With -Dlauncher=installed, a launcher's home screen is installed first. Not part of the tests:
 * run it with mvn test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
	@Test
	public void launch ()
	{
		Application app = RuntimeEnvironment.getApplication();
		// An unset property gives null, for which equals returns false, so the default run has no
		// launcher.
		if ("installed".equals(System.getProperty("launcher")))
		{
			InstalledLauncher.register(app);
		}
		Robolectric.buildActivity(DialogActivity.class).setup();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// No dialog means DialogActivity took the no-launcher branch and started the preview.
		if (dialog != null)
		{
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			System.out.println("  " + shadowOf(dialog).getMessage());
			System.out.println("  [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
			return;
		}
		// The intent DialogActivity started is passed in, so the preview is built with the same
		// intent and extras.
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		System.out.println("Preview: " + ((TextView) preview.findViewById(id(preview, "theme_preview_title"))).getText());
		System.out.println("  pages: " + ((SimpleScrollViewGroup) preview.findViewById(id(preview, "scroller"))).getChildCount());
		System.out.println("  [" + ((Button) preview.findViewById(id(preview, "downloadLauncher"))).getText() + "]");
	}

	/**
	 * Looks up a view id by its resource name in the app's package, so views are found without the
	 * generated R class.
	 */
	private static int id (Context context, String name)
	{
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
