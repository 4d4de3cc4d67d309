/*
 * Keeps one repeating timer per key on a Handler bound to the given Looper. Ticks are aligned to
 * multiples of period after startTime. schedule replaces any timer already kept for the same key;
 * cancel removes the pending callback and the map entry. On each tick the task calls shouldRun,
 * which is the hook subclasses override; it reschedules only when that returns true.
 */
package com.selderia.utils.common2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class PeriodicTaskRunner<T> {

	private static final Logger LOG = Logger.getLogger(PeriodicTaskRunner.class);

	protected Handler handler;

	/**
	 * Maps each key to its single live task, so cancel can find the Runnable to remove from the
	 * handler.
	 */
	protected HashMap<T, PeriodicTask> tasks;

	public PeriodicTaskRunner(Looper looper) {
		handler = new Handler(looper);
		tasks = new HashMap<T, PeriodicTask>();
	}

	public void schedule(long startTime, long period, T closure) {
		if (closure != null) {
			// Cancelling first keeps at most one pending task per key.
			cancel(closure);
			PeriodicTask task = new PeriodicTask(startTime, period, closure);
			tasks.put(closure, task);
			task.scheduleNext();
		}
	}

	public void cancel(T closure) {
		if (closure != null) {
			PeriodicTask task = tasks.get(closure);
			if (task != null) {
				handler.removeCallbacks(task);
				tasks.remove(closure);
			}
		}
	}

	/**
	 * Called on the looper's thread at each tick. Returning false stops further ticks, but the
	 * task stays in tasks until cancel is called.
	 */
	public boolean shouldRun(T closure, long startTime, long period) {
		return true;
	}

	protected class PeriodicTask implements Runnable {

		protected long period;

		protected long startTime;

		protected boolean scheduled;

		protected T payload;

		public PeriodicTask(long startTime, long period, T payload) {
			this.startTime = startTime;
			this.period = period;
			this.payload = payload;
			this.scheduled = false;
		}

		/**
		 * The scheduled flag stops a second post while one is pending. A period of 0 throws
		 * ArithmeticException in the modulo.
		 */
		public void scheduleNext() {
			if (!scheduled) {
				// rem is how far the clock is past the last aligned tick.
				long rem = (System.currentTimeMillis() - startTime) % period;
				long delay = period - rem;
				// Ticks closer than a tenth of a period are skipped. With startTime 0 and period
				// 1000: at now 12300 the delay is 700, and at now 12950 it is 50, raised to 1050.
				// Before startTime the remainder is negative: at now -300 the delay is 1300, so
				// the first tick comes at startTime + 1000.
				if (delay < (period / 10)) {
					delay += period;
				}
				LOG.debug("start delay " + delay);
				handler.postDelayed(this, delay);
				scheduled = true;
			}
		}

		@Override
		public void run() {
			// Cleared before shouldRun so scheduleNext can post again.
			scheduled = false;
			boolean shouldRun = shouldRun(payload, startTime, period);
			if (shouldRun) {
				scheduleNext();
			}
		}
	}

}
