/*
 * Static helpers for input checks, lenient number parsing, relative date labels, MD5 hashing, DES
 * encryption and sorting maps by value. The date methods share two static formats: one parses full
 * timestamps, the other renders only the day so that dates can be compared by calendar day. The
 * parsing helpers return a default value instead of throwing. sortMapByValue relies on
 * EntryValueComparator to order entries by ascending value.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonUtil {
	 /**
	  * Result codes of checkPasswordStrength, which tests length first, then blankness, then the
	  * pattern.
	  */
	 public static final int PASSWORD_TOO_SHORT = 0;
	    public static final int PASSWORD_BLANK = 1;
	    public static final int PASSWORD_WEAK = 2;
	    public static final int PASSWORD_STRONG = 3;
	/**
	 * Word characters, optionally joined by single '-', '+' or '.', before '@', then a domain that
	 * needs at least one dot; e.g. a.b@x-y.com matches.
	 */
	private final static Pattern EMAIL_PATTERN = Pattern
			.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	/**
	 * dateFormat parses full timestamps; sdf keeps only the day and is used to test whether two
	 * dates fall on the same local day.
	 */
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private final static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * Returns null for unparseable text, which callers test for.
	 */
	public static Date parseDateTime(String s) {
		Date date = null;
		try {
			date = dateFormat.parse(s);
		} catch (ParseException e) {
		}
		return date;
	}

	/**
	 * Produces minutes or hours for today, fixed labels for one and two days back, a day count up
	 * to ten days, and the plain date after that. Unparseable input gives a fixed label.
	 */
	public static String formatRelativeTime(String s) {
		Date d = parseDateTime(s);
		if (d == null) {
			return "Unknown";
		}

		String text = "";
		Calendar calendar = Calendar.getInstance();
		// Same local day: e.g. 3h25m ago gives hours 3. At 40 minutes, hours is 0 and the minute
		// form is used, and anything under one minute shows as 1.
		if (sdf.format(calendar.getTime()).equals(sdf.format(d))) {
			int hours = (int) ((calendar.getTimeInMillis() - d.getTime()) / (60 * 60 * 1000));
			if (hours == 0) {
				long minutes = (calendar.getTimeInMillis() - d.getTime()) / (60 * 1000);
				minutes = Math.max(minutes, 1);
				text = minutes + "分钟前";
			} else {
				text = hours + "小时前";
			}
			return text;
		}

		// Day numbers come from integer division of epoch milliseconds, so this difference counts
		// UTC days. E.g. now on day 19000 and the date on day 18997 gives 3, the day-count form. A
		// future date on another day matches no branch and returns the empty string.
		long todaySinceTime = d.getTime() / (24 * 60 * 60 * 1000);
		long nowSinceTime = calendar.getTimeInMillis()
				/ (24 * 60 * 60 * 1000);

		int areadyTime = (int) (nowSinceTime - todaySinceTime);
		// Can still be 0 when the local days differ but the UTC day number matches, so the hour
		// and minute form is repeated here.
		if (areadyTime == 0) {
			int hours = (int) ((calendar.getTimeInMillis() - d.getTime()) / (60 * 60 * 1000));
			if (hours == 0) {
				long minutes = (calendar.getTimeInMillis() - d.getTime()) / (60 * 1000);

				minutes = Math.max(minutes, 1);
				text = minutes + "分钟前";
			} else {
				text = hours + "小时前";
			}
		} else if (areadyTime == 1) {
			text = "昨天";
		} else if (areadyTime == 2) {
			text = "前天";
		} else if (areadyTime > 2 && areadyTime <= 10) {
			text = areadyTime + "天前";
		} else if (areadyTime > 10) {
			text = sdf.format(d);
		}
		return text;
	}

	public static boolean isToday(String s) {
		Date d = parseDateTime(s);
		Date today = new Date();
		if (d != null) {
			return sdf.format(today).equals(sdf.format(d));
		}
		return false;
	}

	/**
	 * True for null, empty, or only spaces, tabs, CR and LF; any other whitespace counts as
	 * content.
	 */
	public static boolean isBlank(String str) {
		if (str == null || "".equals(str)) {
			return true;
		}

		for (int index = 0; index < str.length(); index++) {
			char ch = str.charAt(index);
			if ((ch != ' ') && (ch != '\t') && (ch != '\r') && (ch != '\n')) {
				return false;
			}
		}
		return true;
	}

	/**
	 * str must be non-null. Eight or more spaces count as blank, and other strings of at least 8
	 * characters are strong only if isPasswordValid accepts them; e.g. "abcd1234" is strong and
	 * "abcdefgh" is weak.
	 */
	public static int checkPasswordStrength(String str) {
		if (str.length() < 8) {
			return PASSWORD_TOO_SHORT;
		}
		String temp = str.replace(" ", "");
		if (temp.length() == 0) {
			return PASSWORD_BLANK;
		}
		if (!isPasswordValid(str)) {
			return PASSWORD_WEAK;
		}

		return PASSWORD_STRONG;
	}

	public static boolean isPasswordValid(String password) {
		// 8 to 16 ASCII letters and digits, neither all digits nor all letters, so a 17-character
		// mix is reported weak.
		String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(password);
		return m.find();
	}

	/**
	 * Same rule as isBlank, but also treats the literal text "null" as empty.
	 */
	public static boolean isEmptyOrNull(String str) {
		if (str == null || "".equals(str) || "null".equals(str)) {
			return true;
		}

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if ((ch != ' ') && (ch != '\t') && (ch != '\r') && (ch != '\n')) {
				return false;
			}
		}
		return true;
	}

	public static boolean isEmail(String email) {

		if (email == null || email.trim().length() == 0)
			return false;
		return EMAIL_PATTERN.matcher(email).matches();
	}

	public static boolean isPhoneNumber(String phoneNumber) {
		// Exactly 11 digits: a 1, then 3, 4, 5, 7 or 8, then nine more digits. A null argument
		// throws.
		Pattern pattern = Pattern.compile("^1(3|5|7|8|4)\\d{9}");
		Matcher matcher = pattern.matcher(phoneNumber);
		return matcher.matches();
	}

	/**
	 * Any failure, null included, yields def.
	 */
	public static int parseIntOrDefault(String str, int def) {
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
			return  def;
		}
	}

	/**
	 * Parses the value's string form, so Integer 5 and "5" both give 5; null or non-numeric text
	 * gives 0.
	 */
	public static int toIntOrZero(Object value) {
		if (value != null) {
			return parseIntOrDefault(value.toString(), 0);
		} else {
			return 0;
		}
	}

	public static long parseLongOrZero(String value) {
		long ret = 0;
		try {
			ret = Long.parseLong(value);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Boolean.parseBoolean itself does not throw: only "true" in any letter case gives true.
	 */
	public static boolean parseBooleanSafe(String value) {
		boolean ret = false;
		try {
			ret = Boolean.parseBoolean(value);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * One or more ASCII digits and nothing else, so the empty string is false.
	 */
	public static boolean isDigits(String str) {
		String pattern = "[0-9]{1,}";
		Pattern pat = Pattern.compile(pattern);
		return pat.matcher(str).matches();
	}

	/**
	 * The bytes come from the platform default charset. Each digest byte becomes two hex digits.
	 * toHexString sign-extends negative bytes (e.g. -1 gives ffffffff), so only the last two
	 * characters are kept, and a single digit gets a leading zero.
	 */
	public static String md5(String s) {
		byte ciphertextBytes[] = null;
		try {
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			ciphertextBytes = digest.digest(s.getBytes());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		StringBuffer sbuff = new StringBuffer();
		for (int i = 0, len = ciphertextBytes.length; i < len; i++) {
			String s1 = Integer.toHexString(ciphertextBytes[i]);
			int l = s1.length();
			if (l == 1)
				sbuff.append("0");
			else if (l > 2) {
				s1 = s1.substring(l - 2);
			}
			sbuff.append(s1);
		}
		return sbuff.toString().toLowerCase();
	}

	public static String getStringById(Context ctx, int id) {
		return ctx.getResources().getString(id);
	}

	/**
	 * The key comes from the key string's bytes; DESKeySpec uses the first 8 and needs at least 8.
	 * The "DES" transformation takes the provider's default mode and padding. Any failure returns
	 * null.
	 */
	public static byte[] desEncrypt(byte[] src, String encryptKey) {
		byte[] cipherByte = null;
		try {
			SecureRandom random = new SecureRandom();
			DESKeySpec desKey = new DESKeySpec(encryptKey.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKey);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, securekey, random);

			cipherByte = cipher.doFinal(src);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return cipherByte;
	}

	/**
	 * Uses the same key derivation and transformation as desEncrypt, but lets every failure
	 * propagate to the caller.
	 */
	public static byte[] desDecrypt(byte[] src, String decryptKey)
			throws Exception {
		SecureRandom random = new SecureRandom();
		DESKeySpec desKey = new DESKeySpec(decryptKey.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey securekey = keyFactory.generateSecret(desKey);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, securekey, random);
		return cipher.doFinal(src);
	}
	/**
	 * The LinkedHashMap keeps insertion order, so iteration follows ascending value; null or empty
	 * input gives an empty map.
	 */
	public static Map<String, Integer> sortMapByValue(Map<String, Integer> oriMap) {
		Map<String, Integer> sortedMap = new LinkedHashMap<String, Integer>();
		if (oriMap != null && !oriMap.isEmpty()) {
			List<Map.Entry<String, Integer>> entryList = new ArrayList<Map.Entry<String, Integer>>(
					oriMap.entrySet());
			Collections.sort(entryList, new EntryValueComparator());
			Iterator<Map.Entry<String, Integer>> iter = entryList.iterator();
			Map.Entry<String, Integer> tmpEntry = null;
			while (iter.hasNext()) {
				tmpEntry = iter.next();
				sortedMap.put(tmpEntry.getKey(), tmpEntry.getValue());

			}

		}
		return sortedMap;
	}

	/**
	 * Longer than 8 characters keeps the first 8 plus an ellipsis, e.g. "abcdefghij" becomes
	 * "abcdefgh...". Null or empty is returned unchanged.
	 */
	public static String abbreviate(String text) {
		if (TextUtils.isEmpty(text)) {
			return text;
		}
		String abbreviateText = text;
		if (!TextUtils.isEmpty(abbreviateText)) {
			if (abbreviateText.length() > 8) {
				abbreviateText = abbreviateText.substring(0, 8) + "...";
			}

		}
		return abbreviateText;
	}

}
