/*
 * Formats and parses dates with SimpleDateFormat patterns and builds calendars from field values.
 * Most methods resolve the zone through the mutable static DEFAULT_ZONE, so setDefaultZone changes
 * the result of every later call that does not pass its own zone. A new format is created on each
 * call, so no formatter instance is shared between calls. Parse methods print the ParseException
 * and return null instead of throwing.
 */
package com.selderia.utils.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils
{
	public final static String UTC_ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	public final static String ISO_PATTERN_WITH_ZONE = "yyyy-MM-dd'T'HH:mm:ssZ";
	public final static String DATETIME_ZONE_PATTERN = "yyyy-MM-dd HH:mm:ssZ";
	public final static String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public final static String DATE_PATTERN = "yyyy-MM-dd";
	public final static TimeZone UTC = TimeZone.getTimeZone("UTC");
	/**
	 * Fallback zone for createFormat with a null zone, newCalendar, createCalendar and the ISO
	 * methods; it is public and non-final, so it can also be reassigned directly.
	 */
	public static TimeZone DEFAULT_ZONE = TimeZone.getTimeZone("PRC");

	public static DateFormat createFormat(String pattern)
	{
		return createFormat(pattern, null);
	}

	public static DateFormat createFormat(String pattern, TimeZone zone)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setTimeZone(zone == null ? DEFAULT_ZONE : zone);
		return sdf;
	}

	public static DateFormat createUtcFormat()
	{
		return createFormat(DateUtils.UTC_ISO_PATTERN, DateUtils.UTC);
	}

	public static Calendar newCalendar()
	{
		return Calendar.getInstance(DEFAULT_ZONE);
	}

	public static void setDefaultZone(TimeZone zone)
	{
		DEFAULT_ZONE = zone;
	}

	public static String formatDate(Date date, String pattern)
	{
		return createFormat(pattern).format(date);
	}

	public static Date parseDate(String pattern, String dateTime)
	{
		Date date = null;
		try
		{
			date = createFormat(pattern).parse(dateTime);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return date;
	}

	public static Calendar parseCalendar(String pattern, String dateTime)
	{
		Calendar calendar = null;
		DateFormat format = createFormat(pattern);
		try
		{
			format.parse(dateTime);
			// The format's calendar receives its fields during parse, so it is read only after
			// parse succeeds; the returned object is the format's own calendar.
			calendar = format.getCalendar();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return calendar;
	}

	public static String formatDateTimeWithZone(Date date)
	{
		return formatDate(date, DATETIME_ZONE_PATTERN);
	}

	public static Date parseDateTimeWithZone(String dateTime)
	{
		return parseDate(DATETIME_ZONE_PATTERN, dateTime);
	}

	public static Calendar parseCalendarWithZone(String dateTime)
	{
		return parseCalendar(DATETIME_ZONE_PATTERN, dateTime);
	}

	public static String formatIsoDateTime(Date date)
	{
		return createFormat(ISO_PATTERN_WITH_ZONE, DEFAULT_ZONE).format(date);
	}

	public static Date parseIsoDateTime(String isoDateTime)
	{
		Date date = null;
		try
		{
			// A trailing "Z" selects the pattern with a literal Z, read as UTC; anything else must
			// carry a numeric offset such as +0800 for ISO_PATTERN_WITH_ZONE. A null string throws
			// NullPointerException, which is not caught.
			if (isoDateTime.endsWith("Z"))
			{
				date = createFormat(UTC_ISO_PATTERN, UTC).parse(isoDateTime);
			}
			else
			{
				date = createFormat(ISO_PATTERN_WITH_ZONE, DEFAULT_ZONE).parse(isoDateTime);
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return date;
	}

	public static Calendar parseIsoCalendar(String isoDateTime)
	{
		Calendar calendar = null;
		try
		{
			DateFormat format;
			if (isoDateTime.endsWith("Z"))
			{
				format = createFormat(UTC_ISO_PATTERN, UTC);
			}
			else
			{
				format = createFormat(ISO_PATTERN_WITH_ZONE, DEFAULT_ZONE);
			}
			format.parse(isoDateTime);
			calendar = format.getCalendar();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return calendar;
	}

	public static String formatDateTime(long date)
	{
		return formatDate(new Date(date), DATETIME_PATTERN);
	}

	public static String formatDateTime(Date date)
	{
		return formatDate(date, DATETIME_PATTERN);
	}

	public static Date parseDateTime(String dateTime)
	{
		return parseDate(DATETIME_PATTERN, dateTime);
	}

	public static Calendar parseDateTimeCalendar(String dateTime)
	{
		return parseCalendar(DATETIME_PATTERN, dateTime);
	}

	public static String formatDate(long date)
	{
		return formatDate(new Date(date), DATE_PATTERN);
	}

	public static String formatDate(Date date)
	{
		return formatDate(date, DATE_PATTERN);
	}

	public static String formatDate(Calendar calendar)
	{
		return formatDate(calendar.getTime(), DATE_PATTERN);
	}

	public static Date parseDate(String dateTime)
	{
		return parseDate(DATE_PATTERN, dateTime);
	}

	public static Calendar parseDateCalendar(String dateTime)
	{
		return parseCalendar(DATE_PATTERN, dateTime);
	}

	public static Calendar createCalendar(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second)
	{
		Calendar date = new GregorianCalendar(DEFAULT_ZONE);
		// month is 1-based here while Calendar months are 0-based, so month 3 becomes
		// Calendar.MARCH, whose value is 2.
		date.set(year, month - 1, dayOfMonth, hourOfDay, minute, second);
		// set() leaves the milliseconds taken from the current time, so they are cleared here;
		// otherwise two calendars built from the same fields could differ.
		date.set(Calendar.MILLISECOND, 0);
		return date;
	}

	public static Calendar createCalendar(int year, int month, int dayOfMonth)
	{
		Calendar date = new GregorianCalendar(DEFAULT_ZONE);
		date.set(year, month - 1, dayOfMonth, 0, 0, 0);
		date.set(Calendar.MILLISECOND, 0);
		return date;
	}

	public static Date createDate(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second)
	{
		return createCalendar(year, month, dayOfMonth, hourOfDay, minute, second).getTime();
	}

	public static Date createDate(int year, int month, int dayOfMonth)
	{
		return createCalendar(year, month, dayOfMonth).getTime();
	}

	/**
	 * 格式化时间段为中文
	 * 
	 * @param duration
	 */
	public static String formatDuration(long duration)
	{
		// duration is in milliseconds; negative input returns null.
		if (duration < 0)
			return null;
		// Leftover seconds are dropped, and minutes are printed only when there are minutes or
		// hours: 5,400,000 ms gives 1 hour 30 minutes, 3,600,000 ms gives 1 hour 0 minutes, and
		// 59,000 ms gives an empty string.
		long seconds = duration / 1000;
		StringBuilder builder = new StringBuilder();
		long hours = seconds / 3600;
		if (hours > 0)
		{
			builder.append(String.valueOf(hours) + "小时");
			seconds = seconds % 3600;
		}
		long minutes = seconds / 60;
		if (minutes > 0 || hours > 0)
		{
			builder.append(String.valueOf(minutes) + "分钟");
		}
		return builder.toString();
	}
}
