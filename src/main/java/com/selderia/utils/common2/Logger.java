/*
 * Gives named loggers with one method per level. Both factory methods return ConsoleLogger
 * instances, and log writes at debug level.
 */
package com.selderia.utils.common2;

import com.selderia.utils.common.ConsoleLogger;

/**
 * 日志，默认输出到控制台（ConsoleLogger）
 */
public abstract class Logger {

	protected String name;

	/**
	 * Subclasses keep the name in the protected field for their own output.
	 */
	protected Logger(String name) {
		this.name = name;
	}

	public static Logger getLogger(Class<?> cls) {
		return ConsoleLogger.getLogger(cls);
	}

	public static Logger getLogger(String name) {
		return ConsoleLogger.getLogger(name);
	}

	public void log(String message) {
		debug(message);
	}

	public abstract void debug(String message);

	public abstract void info(String message);

	public abstract void warn(String message);

	public abstract void error(String message);

	public abstract void fatal(String message);

	public abstract void trace(String message);
}
