/*
 * Static front to the Flurry agent: startSession opens a session on a new thread, and only after a
 * host name resolves; endSession closes it; logEvent writes a debug log line and then forwards the
 * event.
 */
package com.alpha.launcher;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;

public final class Analytics
{
	private static final String TAG = "FlurryAgent ";

	static
	{
		// force loading of the AsyncTask class
		try
		{
			Class.forName("android.os.AsyncTask");
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	public static void startSession (Context context, String apiKey)
	{
		new Thread(new Analytics$1(context, apiKey)).start();
	}

	public static void endSession (Context context)
	{
		FlurryAgent.onEndSession(context);
	}

	/**
	 * @param eventId
	 *            : event id
	 */
	public static void logEvent (final String eventId)
	{
		Log.d(TAG, "Flurry Event: " + eventId);
		FlurryAgent.logEvent(eventId);
	}

}
