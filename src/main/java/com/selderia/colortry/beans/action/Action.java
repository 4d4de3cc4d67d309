/*
 * Base type for animation steps: an int type code plus shared timing (delay, duration, repeat)
 * that subclasses extend.
 */
package com.selderia.colortry.beans.action;

public class Action {
	/**
	 * Type codes; MActionDeserializer switches on these to pick the subclass to build.
	 */
	public static final int Base = 0;
	public static final int Set = 1;
	public static final int Move = 2;
	public static final int Scale = 3;
	public static final int Alpha = 4;
	public static final int Rotate = 5;
	public static final int Path = 6;
	public static final int Pat = 7;

	public int type;
	public long delay;
	public long duration;
	public int repeat;
	public boolean closed;
	public String path;
	public String track;
	
	public Action(){
	  this(0);
	}

	public Action(long delay, long duration, int repeat) {
		this(0, delay, duration, repeat);
	}

	/**
	 * Lets subclasses set their own code while the timing fields stay zero.
	 */
	protected Action(int type) {
		this.type = type;
	}

	public Action(int type, long delay, long duration, int repeat) {
		this.type = type;
		this.delay = delay;
		this.duration = duration;
		this.repeat = repeat;
	}
}
