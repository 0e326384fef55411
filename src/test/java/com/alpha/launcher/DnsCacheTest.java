/*
 * Reads DnsCache's static map named cache through reflection and checks that a resolved host is
 * stored while a failed lookup leaves no entry.
 */
package com.alpha.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

public class DnsCacheTest
{
	@Test
	public void cachesAnAddressButNeverAMiss () throws Exception
	{
		Field field = DnsCache.class.getDeclaredField("cache");
		field.setAccessible(true);
		Map<?, ?> cache = (Map<?, ?>) field.get(null);

		assertNotNull(new DnsCache().resolve("localhost"));
		assertTrue(cache.containsKey("localhost"));

		// The .invalid top-level domain is reserved, so this lookup always fails.
		assertNull(new DnsCache().resolve("no-such-host.invalid"));
		assertFalse(cache.containsKey("no-such-host.invalid"));
	}
}
