/*
 * Stand-in for the Umeng push SDK's message (not served): just the extras that the app reads.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

	/** The key/value extras the push was sent with. */
	public Map<String, String> extra;
}
