/*
 * Logger that writes every message to standard output as "[level] name message", where name is the
 * field inherited from Logger and set through the constructor. The static getLogger factories
 * build one from a class, a given string or this class's own name, and each level method only
 * passes its lowercase label to log.
 */
package com.selderia.utils.common;

import com.selderia.utils.common2.Logger;

public class ConsoleLogger extends Logger
{
	public static Logger getLogger(Class class1)
	{
		return new ConsoleLogger(class1.getName());
	}

	public static Logger getLogger(String className)
	{
		return new ConsoleLogger(className);
	}

	public static Logger getLogger()
	{
		return new ConsoleLogger(ConsoleLogger.class.getName());
	}

	protected ConsoleLogger(String paramString)
	{
		super(paramString);
	}

	protected void log(String level, String message)
	{
		System.out.println("[" + level + "] " + name + " " + message);
	}

	@Override
	public void debug(String message)
	{
		log("debug", message);
	}

	@Override
	public void error(String message)
	{
		log("error", message);
	}

	@Override
	public void fatal(String message)
	{
		log("fatal", message);
	}

	@Override
	public void info(String message)
	{
		log("info", message);
	}

	@Override
	public void warn(String message)
	{
		log("warn", message);
	}

	@Override
	public void trace(String message)
	{
		log("trace", message);
	}
}
