/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat.StatConfig), which is not served.
 * Plain stand-in: the debug switch changes nothing.
 */
package com.tencent.stat;

public class StatConfig {

	/**
	 * Empty here; in MTA this switches debug logging.
	 */
	public static void setDebugEnable(boolean enable) {
	}
}
