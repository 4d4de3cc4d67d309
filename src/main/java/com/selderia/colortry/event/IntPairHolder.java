/*
 * Holds two ints, first and second, in public mutable fields.
 */
package com.selderia.colortry.event;

public class IntPairHolder {
	public int first;
	public int second;
	public IntPairHolder(int first,int second){
		this.first=first;
		this.second=second;
	}
}
