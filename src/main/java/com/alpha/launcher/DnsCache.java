/*
 * Memoizes host lookups in a static map shared by every instance, and hands each miss to a fresh
 * HostResolver.
 */
package com.alpha.launcher;

import java.net.InetAddress;
import java.util.HashMap;

public final class DnsCache
{
	/**
	 * Milliseconds HostResolver waits in join before giving up on a lookup.
	 */
	static final int DNS_LOOKUP_TIMEOUT = 1000;
	

	private static HashMap<String, InetAddress> cache = new HashMap<String, InetAddress>();

	public final InetAddress resolve (String hostName)
	{
		InetAddress result = cache.get(hostName);
		if (result == null)
		{
			result = new HostResolver().resolve(hostName);
			// Failed or timed-out lookups are not stored, so the next call for that host tries
			// again.
			if (result != null)
			{
				cache.put(hostName, result);
			}
		}
		return result;
	}
}
