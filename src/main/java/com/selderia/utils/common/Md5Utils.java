/*
 * Computes the MD5 digest of a byte array and renders it as lowercase hex, two characters per
 * byte, so 16 bytes become 32 characters; any exception leaves the result null.
 */
package com.selderia.utils.common;

import java.security.MessageDigest;

/**
 * MD5加密工具类
 *
 */
public class Md5Utils
{
	private Md5Utils()
	{

	}

	// 全局数组
	private final static char[] strDigits = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public final static String md5Hex(byte[] bytes)
	{
		String md5Str = null;
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bytes);
			byte[] byteDigest = md.digest();
			int len = byteDigest.length;
			char str[] = new char[len * 2];
			int index = 0;
			for (int i = 0; i < len; i++)
			{
				byte digestByte = byteDigest[i];
				// The byte is sign-extended to int before shifting, and the mask keeps only the
				// high nibble: bits 10100111 give index 10 here and 7 below.
				str[index++] = strDigits[digestByte >>> 4 & 0xf];
				str[index++] = strDigits[digestByte & 0xf];
			}

			md5Str = new String(str);

		}
		catch (Exception ex)
		{
		}
		return md5Str;
	}
}
