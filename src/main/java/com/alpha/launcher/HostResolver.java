package com.alpha.launcher;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves a host name on a separate thread and waits at most one second for
 * the reply. After that the lookup is abandoned and null is returned.
 */
final class HostResolver extends Thread
{
	private String pendingHost = null;
	private InetAddress address = null;

	public final InetAddress resolve (String hostName)
	{
		// A new resolver has a null pendingHost, which never equals hostName, so its thread always
		// starts here.
		if (!hostName.equalsIgnoreCase(this.pendingHost))
		{
			this.pendingHost = hostName;
			this.address = null;
			this.start();
			try
			{
				// An interrupt ends the wait early and returns whatever address holds at that
				// moment.
				join(DnsCache.DNS_LOOKUP_TIMEOUT);
			}
			catch (InterruptedException e)
			{
			}
		}
		return this.address;
	}

	@Override
	public final void run ()
	{
		try
		{
			// On UnknownHostException, address stays null.
			this.address = InetAddress.getByName(this.pendingHost);
		}
		catch (UnknownHostException e)
		{
		}
	}
}
