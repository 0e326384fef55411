/*
 * Makes every XML resource read fail and checks how ThemeLoader copes, with the toast text read
 * from Robolectric's shadow.
 */
package com.alpha.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ThemeLoaderTest
{
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void unreadableThemeInfoShowsToastAndFallsBackToTheIcon ()
	{
		// Built from the app's own assets, metrics and configuration so every other lookup still
		// works; only getXml throws.
		final Resources broken = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
				app.getResources().getConfiguration())
		{
			@Override
			public XmlResourceParser getXml (int id)
			{
				throw new NotFoundException("unreadable");
			}
		};
		// The assertions follow construction directly, so the loader reads the theme info inside
		// its constructor.
		ThemeLoader loader = new ThemeLoader(new ContextWrapper(app)
		{
			@Override
			public Resources getResources ()
			{
				return broken;
			}
		});

		assertEquals("The theme info could not be read.", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.singletonList("theme_icon"), loader.themePreviews);
	}
}
