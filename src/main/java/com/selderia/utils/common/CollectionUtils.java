/*
 * Null-tolerant helpers for strings, arrays, collections and maps, plus a comparator-driven list
 * merge. The isEmpty, size and length overloads treat null as empty or zero. The ...IfNull methods
 * swap null for either a new mutable container or an immutable empty one. merge sorts both inputs
 * in place, then mergeSorted walks them with one iterator each to build the combined list.
 */
package com.selderia.utils.common;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class CollectionUtils
{
	private CollectionUtils()
	{

	}

	public static boolean isEmpty(String string)
	{
		return (string == null) || (string.length() == 0);
	}

	public static boolean isEmpty(Collection<?> collection)
	{
		return (collection == null) || (collection.size() == 0);
	}

	public static boolean isEmpty(Map<?, ?> map)
	{
		return (map == null) || (map.size() == 0);
	}

	public static <T> boolean isEmpty(T[] array)
	{
		return (array == null) || (array.length == 0);
	}

	public static int length(String string)
	{
		return string == null ? 0 : string.length();
	}

	public static int size(Collection<?> collection)
	{
		return collection == null ? 0 : collection.size();
	}

	public static int size(Map<?, ?> map)
	{
		return map == null ? 0 : map.size();
	}

	public static <T> int length(T[] array)
	{
		return array == null ? 0 : array.length;
	}

	public static String nullToEmpty(String string)
	{
		return string == null ? EMPTY_STRING : string;
	}

	public static int[] nullToEmptyIntArray(int[] intArray)
	{
		return intArray == null ? new int[ZERO] : intArray;
	}

	public static <E> Object nullToEmptyArray(Object array, Class<E> componentClass)
	{
		// componentClass sets the element type of the empty array, so String.class yields a
		// String[] of length 0; a non-null array is returned as is, whatever its type.
		return array == null ? Array.newInstance(componentClass, ZERO) : array;
	}

	public static <E> List<E> newListIfNull(List<E> list)
	{
		return list == null ? new ArrayList<E>() : list;
	}

	public static <K, V> Map<K, V> newMapIfNull(Map<K, V> map)
	{
		// The substitute is a TreeMap with natural ordering, so keys later put into it must be
		// mutually Comparable.
		return map == null ? new TreeMap<K, V>() : map;
	}

	public static <E> Set<E> newSetIfNull(Set<E> set)
	{
		return set == null ? new TreeSet<E>() : set;
	}

	public static String nullToEmptyString(String string)
	{
		return string == null ? EMPTY_STRING : string;
	}

	public static <E> List<E> emptyListIfNull(List<E> list)
	{
		// The substitute from Collections.emptyList is immutable, so callers must not add to the
		// result when the input was null.
		return (list == null) ? Collections.<E>emptyList() : list;
	}

	public static <K, V> Map<K, V> emptyMapIfNull(Map<K, V> map)
	{
		return (map == null) ? Collections.<K, V>emptyMap() : map;
	}

	public static <E> Set<E> emptySetIfNull(Set<E> set)
	{
		return set == null ? Collections.<E>emptySet() : set;
	}

	public static <K, V> V getOrDefault(Map<K, V> map, K key, V defValue)
	{
		// map must be non-null; a key that is absent and a key mapped to null both yield defValue.
		V value = map.get(key);
		if (value != null)
		{
			return value;
		}
		return defValue;
	}

	public static <E> List<E> addAll(List<E> list, Iterator<E> iterator)
	{
		while (iterator.hasNext())
		{
			list.add(iterator.next());
		}

		return list;
	}

	/**
	 * Returns the first element for which matcher.matches(element, value) is true, or null when
	 * none does, so a matching null element cannot be told apart from no match.
	 */
	public static <E, V> E find(List<E> list, V value, Matcher<E, V> matcher)
	{
		for (E element : list)
		{
			if (matcher.matches(element, value))
			{
				return element;
			}
		}
		return null;
	}

	public static <E, V> int indexOf(List<E> list, V value, Matcher<E, V> matcher)
	{
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			if (matcher.matches(list.get(i), value))
			{
				return i;
			}
		}
		return -1;
	}

	public interface Matcher<T, V>
	{
		public boolean matches(T first, V second);
	}

	/**
	 * Both lists are sorted in place, so they must be modifiable and callers see them reordered;
	 * null or empty lists are left untouched.
	 */
	public static <E> List<E> merge(List<E> left, List<E> right, final Comparator<E> comparator)
	{
		if (!CollectionUtils.isEmpty(left))
		{
			Collections.sort(left, comparator);
		}
		if (!CollectionUtils.isEmpty(right))
		{
			Collections.sort(right, comparator);
		}
		return mergeSorted(left, right, comparator);
	}

	/**
	 * Both lists must already be sorted by comparator. If left is null or empty, right itself is
	 * returned, possibly null; if only right is empty, left itself is returned; otherwise a new
	 * list is built.
	 */
	public static <E> List<E> mergeSorted(List<E> left, List<E> right, final Comparator<E> comparator)
	{
		if (CollectionUtils.isEmpty(left))
		{
		}
		else if (CollectionUtils.isEmpty(right))
		{
			right = left;
		}
		else
		{
			Iterator<E> itLeft = left.listIterator();
			Iterator<E> itRight = right.listIterator();
			boolean hasLeft = true;
			boolean hasRight = true;
			E eLeft = itLeft.next();
			E eRight = itRight.next();
			List<E> result = new ArrayList<E>(left.size() + right.size());
			while (hasLeft && hasRight)
			{
				int cmp = comparator.compare(eLeft, eRight);
				// On a tie only the left element is kept and both iterators advance, so a value in
				// both lists appears once: merging [8, 9, 10] with [2, 3, 6, 9, 11, 13] gives [2,
				// 3, 6, 8, 9, 10, 11, 13].
				if (cmp == 0)
				{
					result.add(eLeft);
					hasLeft = itLeft.hasNext();
					if (hasLeft)
					{
						eLeft = itLeft.next();
					}
					hasRight = itRight.hasNext();
					if (hasRight)
					{
						eRight = itRight.next();
					}
				}
				else if (cmp < 0)
				{
					assert (eLeft != null);
					result.add(eLeft);
					hasLeft = itLeft.hasNext();
					if (hasLeft)
					{
						eLeft = itLeft.next();
					}
				}
				else
				{
					assert (eRight != null);
					result.add(eRight);
					hasRight = itRight.hasNext();
					if (hasRight)
					{
						eRight = itRight.next();
					}
				}
			}
			// Only one of these next calls will do anything.
			if (hasLeft)
			{
				// The head already taken from the iterator must be added before draining the rest,
				// or it would be lost.
				result.add(eLeft);
				addAll(result, itLeft);
			}
			if (hasRight)
			{
				result.add(eRight);
				addAll(result, itRight);
			}
			right = result;
		}

		return right;
	}

	public static void demo(String[] args)
	{
		List<Integer> left = Arrays.asList(8, 9, 10);
		List<Integer> right = Arrays.asList(2, 3, 6, 9, 11, 13);
		List<Integer> result = mergeSorted(left, right, new IntegerComparator());
		System.out.println(result);
	}

	private final static int ZERO = 0;
	private final static String EMPTY_STRING = "";
}
