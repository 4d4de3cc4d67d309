/*
 * Process-wide crash handler. install makes it the default handler for uncaught exceptions on all
 * threads. On a crash it prints the stack trace to stderr, starts BugReportActivity in a new task
 * with the trace in the "content" extra, and then kills the process. Any earlier default handler
 * is replaced and never called.
 */
package com.selderia.utils.common2;

import android.content.Context;
import android.content.Intent;

import com.selderia.colortry.test.BugReportActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	Context context;
	
	/**
	 * Protected, so instances come from install or from subclasses.
	 */
	protected CrashHandler(Context context) {
		this.context = context;
	}

	public static void install(Context context) {
		Thread.UncaughtExceptionHandler exceptionHandler = new CrashHandler(context);
		Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);

		System.err.println(sw);

		Intent intent = new Intent(context, BugReportActivity.class);
		// NEW_TASK is needed because the stored context may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("content", sw.toString());
		context.startActivity(intent);

		// The report activity is started before the process is killed; System.exit(10) follows as
		// a second way to end it.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}

}
