/*
 * Wraps a nickname string that is readable only through getNickname.
 */
package com.selderia.colortry.event;

public class NicknameHolder {
	
	private String nickname;

	public String getNickname() {
		return nickname;
	}


	public NicknameHolder(String nickname){
		this.nickname=nickname;
	}
}
