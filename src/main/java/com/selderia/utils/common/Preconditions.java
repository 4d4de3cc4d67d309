/*
 * Check helpers that throw AssertionError through fail when a condition, nullness or emptiness
 * test does not hold, with or without a message. Because they throw directly, they act whether or
 * not JVM assertions are enabled. The protected constructor allows subclassing while all members
 * stay static.
 */
package com.selderia.utils.common;

import java.util.Collection;
import java.util.Map;

/**
 * 前置条件验证帮助类
 */
public class Preconditions
{
	protected Preconditions()
	{

	}

	public static void checkTrue(String message, boolean expression)
	{
		if (!expression)
		{
			fail(message);
		}
	}

	public static void checkTrue(boolean expression)
	{
		if (!expression)
		{
			fail();
		}
	}

	public static void checkFalse(String message, boolean expression)
	{
		checkTrue(message, !expression);
	}

	public static void checkFalse(boolean expression)
	{
		checkTrue(!expression);
	}

	public static void checkNotNull(String message, Object reference)
	{
		if (reference == null)
		{
			fail(message);
		}
	}

	/**
	 * Inverse of checkNotNull: fails when reference is not null.
	 */
	public static void checkIsNull(Object reference)
	{
		if (reference != null)
		{
			fail();
		}
	}

	public static void checkNotNull(Object reference)
	{
		if (reference == null)
		{
			fail();
		}
	}

	public static void checkNotEmpty(String message, String string)
	{
		// Empty means null or length 0; a string of spaces passes.
		if ((string == null) || (string.length() == 0))
		{
			fail(message);
		}
	}

	public static void checkNotEmpty(String message, Collection<?> collection)
	{
		if ((collection == null) || collection.isEmpty())
		{
			fail(message);
		}
	}

	public static void checkNotEmpty(String message, Map<?, ?> map)
	{
		if ((map == null) || map.isEmpty())
		{
			fail(message);
		}
	}

	public static void checkNotEmpty(String string)
	{
		if ((string == null) || (string.length() == 0))
		{
			fail();
		}
	}

	public static void checkNotEmpty(Collection<?> collection)
	{
		if ((collection == null) || collection.isEmpty())
		{
			fail();
		}
	}

	public static void checkNotEmpty(Map<?, ?> map)
	{
		if ((map == null) || map.isEmpty())
		{
			fail();
		}
	}

	/**
	 * Zero passes; only negative values fail.
	 */
	public static void checkNonNegative(String message, int value)
	{
		if (value < 0)
		{
			fail(message);
		}
	}

	public static void checkNonNegative(int value)
	{
		if (value < 0)
		{
			fail();
		}
	}

	/**
	 * Declared void but never returns normally, though the compiler does not know that at call
	 * sites.
	 */
	public static void fail(String message)
	{
		// A null message gives an AssertionError with no detail, rather than one whose detail is
		// the text "null", as AssertionError(Object) would produce.
		if (message == null)
		{
			throw new AssertionError();
		}
		else
		{
			throw new AssertionError(message);
		}
	}

	public static void fail()
	{
		throw new AssertionError();
	}

}
