package com.selderia.colortry.beans;

import java.io.Serializable;

/**
 * POJO of Push Message, define field parameters.
 */
public class PushMessage implements Serializable {
	/** Key of Text Message */
	public static final String KEY_CUSTOM = "push_custom";
	/**
	 * Every key here starts with the same push_ text as KEY_PREFIX, so new keys must not reuse an
	 * existing suffix.
	 */
	public static final String KEY_ID = "push_id";
	public static final String KEY_TITLE = "push_title";
	public static final String KEY_CONTENT = "push_content";
	public static final String KEY_TIME = "push_timestamp";
	public static final String KEY_INDEX = "push_index";
	/** Which page app will navigate to after receiving push message **/
	public static final String KEY_TYPE = "push_type";
	public static final String KEY_FEATURE_TYPE = "push_featureType";
	public static final String KEY_FEATURE = "push_feature";
	/** The url of additional information **/
	public static final String KEY_URL = "push_url";
	public static final String KEY_SHARE_TYPE = "push_share_type";

	/** Key of Advanced Message */
	public static final String KEY_PREFIX = "push_";
	/** Push Notification Key*/
	public static final String KEY_PN = KEY_PREFIX + "pn";
	/**
	 * Advanced keys are KEY_PREFIX plus a short suffix, so KEY_M is "push_m" and KEY_ORDER_NO is
	 * "push_on".
	 */
	public static final String KEY_M = KEY_PREFIX + "m";
	public static final String KEY_ORDER_STATUS= KEY_PREFIX + "st";
	public static final String KEY_ORDER_NO= KEY_PREFIX + "on";


	/** Table Constant of Push type */
	public static final int UNKNOWN = 0;
	/**
	 * Type values run 0 to 7 with no gaps, and UNKNOWN equals the default of an unset int.
	 */
	public static final int NEW_ORDER = 1;
	public static final int SEIZE_ORDER = 2;
	public static final int TEXT = 3;
	public static final int HTML5 = 4;
	public static final int FINANCE = 5;
	public static final int SCHEDULE = 6;
	public static final int ORDER_STATUS = 7;
}
