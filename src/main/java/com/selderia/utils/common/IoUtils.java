/*
 * Byte and string I/O helpers for files and streams. Reads copy the input in DEFAULT_BUFFER_SIZE
 * chunks into a ByteArrayOutputStream, and the string variants convert through StringUtils with
 * UTF-8. Some methods print and swallow failures, such as closeQuietly, copyStream and a missing
 * file in readBytes(File), while others let IOException reach the caller.
 */
package com.selderia.utils.common;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils
{
	private IoUtils()
	{

	}

	/**
	 * Closes each non-null argument in order; an IOException from one is printed and the rest are
	 * still closed.
	 */
	public static void closeQuietly(Closeable... closeables)
	{
		for (Closeable closeable : closeables)
		{
			if (closeable != null)
			{
				try
				{
					closeable.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public static byte[] readBytes(File file)
			throws IOException
	{
		InputStream stream = null;
		byte[] bytes = null;
		try
		{
			// A missing file is printed and yields a null result rather than an exception, while
			// read errors still propagate; the finally block closes the stream in both cases.
			stream = new FileInputStream(file);
			bytes = readBytes(stream);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			IoUtils.closeQuietly(stream);
		}
		return bytes;
	}

	public static byte[] readBytes(String fileName)
			throws IOException
	{
		return readBytes(new File(fileName));
	}

	/**
	 * Reads the stream to its end but does not close it; a null stream returns null.
	 */
	public static byte[] readBytes(InputStream stream)
			throws IOException
	{
		if (stream == null)
		{
			return null;
		}

		// 读入到输出流
		byte[] bytes = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream(IoUtils.DEFAULT_BUFFER_SIZE);
		copyStreamChecked(stream, baos, IoUtils.DEFAULT_BUFFER_SIZE);
		bytes = baos.toByteArray();
		// 关闭流
		IoUtils.closeQuietly(baos);

		return bytes;
	}

	public static byte[] readBytesAndClose(InputStream stream)
			throws IOException
	{
		if (stream == null)
		{
			return null;
		}

		// 读入到输出流
		byte[] bytes = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream(IoUtils.DEFAULT_BUFFER_SIZE);
		copyStreamChecked(stream, baos, IoUtils.DEFAULT_BUFFER_SIZE);
		bytes = baos.toByteArray();
		// 关闭流
		IoUtils.closeQuietly(baos, stream);

		return bytes;
	}

	public static String readString(String fileName)
			throws IOException
	{
		// A missing file gives a null byte array from readBytes, which newString turns into a null
		// string.
		return StringUtils.newString(readBytes(fileName));
	}

	public static String readString(File file)
			throws IOException
	{
		return StringUtils.newString(readBytes(file));
	}

	public static String readString(InputStream stream)
			throws IOException
	{
		return StringUtils.newString(readBytes(stream));
	}

	public static String readStringAndClose(InputStream stream)
			throws IOException
	{
		String result = StringUtils.newString(readBytes(stream));
		IoUtils.closeQuietly(stream);
		return result;
	}

	public static void writeBytes(File file, byte[] bytes)
			throws IOException
	{
		FileOutputStream stream = null;
		try
		{
			// FileOutputStream truncates an existing file, so earlier content is replaced, not
			// appended to.
			stream = new FileOutputStream(file);
			stream.write(bytes);
		}
		finally
		{
			closeQuietly(stream);
		}
	}

	public static void writeBytes(String fileName, byte[] bytes)
			throws IOException
	{
		writeBytes(new File(fileName), bytes);
	}

	/**
	 * 将字符串写入到文件
	 * 
	 * @param fileName
	 *            文件路径
	 * @param string
	 * @throws IOException
	 */
	public static void writeString(String fileName, String string)
			throws IOException
	{
		writeBytes(fileName, StringUtils.getBytes(string));
	}

	/**
	 * 将字符串写入到文件
	 * 
	 * @param file
	 *            文件
	 * @param string
	 * @throws IOException
	 */
	public static void writeString(File file, String string)
			throws IOException
	{
		writeBytes(file, StringUtils.getBytes(string));
	}

	public static void copyStream(InputStream in, OutputStream out)
	{
		copyStream(in, out, DEFAULT_BUFFER_SIZE);
	}

	/**
	 * 复制流
	 * 
	 * @param in
	 *            源流
	 * @param out
	 *            输出流
	 * @param bufferSize
	 *            缓冲区大小
	 */
	public static void copyStream(InputStream in, OutputStream out, int bufferSize)
	{
		// bufferSize sets the chunk size of each read; with 0, read returns 0 at once and nothing
		// is copied.
		byte[] buf = new byte[bufferSize];
		int count;
		try
		{
			// The loop ends when read returns -1 at end of stream; an IOException stops the copy
			// partway, is printed, and is not reported to the caller.
			while ((count = in.read(buf)) > 0)
			{
				out.write(buf, 0, count);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static void copyStreamChecked(InputStream in, OutputStream out)
	{
		copyStream(in, out, DEFAULT_BUFFER_SIZE);
	}

	/**
	 * 复制流
	 * 
	 * @param in
	 *            源流
	 * @param out
	 *            输出流
	 * @param bufferSize
	 *            缓冲区大小
	 * @throws IOException
	 */
	public static void copyStreamChecked(InputStream in, OutputStream out, int bufferSize)
			throws IOException
	{
		byte[] buf = new byte[bufferSize];
		int count;
		// Unlike copyStream, an IOException from read or write propagates to the caller.
		while ((count = in.read(buf)) > 0)
		{
			out.write(buf, 0, count);
		}
	}

	/**
	 * Used both as the read chunk size and as the initial ByteArrayOutputStream capacity, which
	 * grows as needed.
	 */
	public final static int DEFAULT_BUFFER_SIZE = 255;
}
