/*
 * Reads the theme_info XML resource in the constructor, collecting in document order every
 * attribute value of each themePreview element into themePreviews, which PreviewActivity uses as
 * drawable names. Any exception shows a toast built from the theme_info_read_error string and
 * appends the single fallback entry theme_icon.
 */
package com.alpha.launcher;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.widget.Toast;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public final class ThemeLoader
{
	public List<String> themePreviews;

	public ThemeLoader (Context context)
	{
		themePreviews = new ArrayList<String>();
		XmlResourceParser parser = null;

		try
		{
			int resID = context.getResources().getIdentifier("theme_info", "xml",
					context.getPackageName());
			// If theme_info does not exist, resID is 0 and getXml throws, which goes straight to
			// the fallback.
			parser = context.getResources().getXml(resID);
			int eventType = parser.getEventType();
			while ((eventType != XmlPullParser.END_DOCUMENT))
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if ("themePreview".equals(parser.getName()))
					{
						for (int i = 0; i < parser.getAttributeCount(); i++)
						{
							themePreviews.add(parser.getAttributeValue(i));
						}
					}
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			Toast.makeText(context,
					context.getString(context.getResources().getIdentifier("theme_info_read_error", "string",
							context.getPackageName())),
					Toast.LENGTH_LONG).show();

			// Values parsed before the failure stay in the list, so the fallback comes after them.
			themePreviews.add("theme_icon");
		}
		finally
		{
			if (parser != null)
			{
				parser.close();
			}
		}
	}
}
