/*
 * Raw Comparator that orders Integers ascending by subtracting their int values; compare casts
 * both arguments, so any non-Integer fails with ClassCastException.
 */
package com.selderia.utils.common;

import java.util.Comparator;

final class IntegerComparator
		implements Comparator
{
	@Override
	public int compare(Object obj1, Object obj2)
	{
		return compareIntegers((Integer) obj1, (Integer) obj2);
	}

	public int compareIntegers(Integer obj1, Integer obj2)
	{
		return obj1.intValue() - obj2.intValue();
	}
}
