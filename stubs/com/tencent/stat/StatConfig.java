/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat.StatConfig), which is not served.
 * Plain stand-in: only keeps the debug switch.
 */
package com.tencent.stat;

public class StatConfig {

	private static boolean debugEnable;

	public static void setDebugEnable(boolean enable) {
		debugEnable = enable;
	}
}
