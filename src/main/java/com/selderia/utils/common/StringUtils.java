/*
 * String helpers that convert between strings and bytes in UTF-8 and give fixed results for null
 * or empty input, such as null from split and getBytes, an empty list from trimNonEmpty, and 0
 * from the int conversions.
 */
package com.selderia.utils.common;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class StringUtils
{
	private StringUtils()
	{

	}

	public final static Charset UTF8 = Charset.forName("UTF-8");

	public static boolean isEmpty(String str)
	{
		return str == null || str.length() == 0;
	}

	public static byte[] getBytes(String str)
	{
		return str == null ? null : str.getBytes(UTF8);
	}

	public static String newString(byte[] bytes)
	{
		return bytes == null ? null : new String(bytes, UTF8);
	}

	public static String nullToEmpty(String str)
	{
		return str == null ? "" : str;
	}

	public static boolean isBlank(String str)
	{
		// Character.isSpaceChar matches Unicode space separators only, so a string of tabs or
		// newlines is not blank.
		if (StringUtils.isEmpty(str))
			return true;
		for (int i = 0; i < str.length(); i++)
			if (Character.isSpaceChar(str.charAt(i)) == false)
				return false;
		return true;
	}

	@SafeVarargs
	public static <T> String join(String separator, T... objects)
	{
		if (objects == null || objects.length == 0)
			return "";
		StringBuilder sb = new StringBuilder();
		for (T obj : objects)
		{
			// The separator depends on what was written so far, not on position: join(",", null,
			// "a") gives "a", while join(",", "a", null, "b") gives "a,,b".
			if (sb.length() > 0)
				sb.append(separator);
			if (obj != null) sb.append(String.valueOf(obj));
		}
		return sb.toString();
	}

	public static <T> String join(String separator, Collection<T> objects)
	{
		if (objects == null || objects.size() == 0)
			return "";
		StringBuilder sb = new StringBuilder();
		Iterator<T> it = objects.iterator();
		// The first element is appended without a null check, so a null first element appears as
		// the text null; later nulls leave only their separator.
		sb.append(it.next());
		while (it.hasNext())
		{
			sb.append(separator);
			T obj = it.next();
			if (obj != null)
			{
				sb.append(obj);
			}
		}
		return sb.toString();
	}

	public static String[] split(String value, String separatorChars)
	{
		// separatorChars is a regular expression for String.split, so "." matches every character;
		// trailing empty strings are dropped.
		return (value == null) ? null : value.split(separatorChars);
	}

	public static List<String> trimNonEmpty(List<String> list)
	{
		List<String> items = new ArrayList<String>();
		if (list == null || list.size() == 0)
			return items;
		for (String str : list)
		{
			str = str.trim();
			if (!StringUtils.isEmpty(str))
				items.add(str);
		}
		return items;
	}

	public static int toInt(String value)
	{
		// Non-numeric text throws NumberFormatException; toIntOrZero returns 0 instead.
		return StringUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
	}

	public static int toIntOrZero(String value)
	{
		int result = 0;
		if (!StringUtils.isEmpty(value))
		{
			try
			{
				result = Integer.parseInt(value);
			}
			catch (Exception e)
			{
			}
		}
		return result;

	}
}
