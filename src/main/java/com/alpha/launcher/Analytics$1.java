package com.alpha.launcher;

import android.content.Context;

import com.flurry.android.FlurryAgent;

// Starts the Flurry session if a host name can be resolved
final class Analytics$1 implements Runnable
{
	private Context context;
	private String apiKey;

	Analytics$1(Context context, String apiKey)
	{
		this.context = context;
		this.apiKey = apiKey;
	}

	@Override
	public final void run ()
	{
		// This lookup can block for up to a second, so it runs off the caller's thread. A null
		// result skips the session.
		if (new DnsCache().resolve("www.naver.com") != null)
		{
			FlurryAgent.onStartSession(context, this.apiKey);
		}
	}
}
