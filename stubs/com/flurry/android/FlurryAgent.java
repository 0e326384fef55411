/*
 * Stand-in for the Flurry analytics SDK, which is not rebuilt here (the served SDK has no
 * onStartSession(Context, String)). It holds only the calls that Analytics makes, and logs each one
 * under the tag "FlurryAgent" instead of sending it.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent
{
	private static final String TAG = "FlurryAgent";

	public static void onStartSession (Context context, String apiKey)
	{
		Log.i(TAG, "onStartSession " + apiKey);
	}

	public static void onEndSession (Context context)
	{
		Log.i(TAG, "onEndSession");
	}

	public static void logEvent (String eventId)
	{
		Log.i(TAG, "logEvent " + eventId);
	}
}
