package com.selderia.colortry.beans;

/**
 * Simplified user bean
 *
 */
public class User {
	/**
	 * @param avatar user's set avatar url
	 * @param nickname user's nickname
	 * @param gender user's gender (0: unknown 1: male 2:female)
	 * @param birthday user's birthday
	 * @param constellation  the user's constellation
	 * @param level user's level
	 * @param intro user's introduction
	 * @param likeNum user's like num
	 */
	public String avatar;
	/**
	 * Unlike the other beans here, User is not Serializable.
	 */
	public String nickname;
	/**
	 * gender uses 0 unknown, 1 male, 2 female; an unset int reads 0, unknown.
	 */
	public int gender;
	public long birthday;
	public String constellation;
	public int level;
	public String intro;
	public int likeNum;
}
