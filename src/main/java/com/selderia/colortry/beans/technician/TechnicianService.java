package com.selderia.colortry.beans.technician;

import java.io.Serializable;

/**
 * @ClassName TechnicianService 
 */
public class TechnicianService implements Serializable {
	/**
	 * 服务类型
	 */
	public int type;
	/**
	 * 服务类型文字
	 */
	public String title;
	/**
	 * 微信号
	 */
	public String appLink;
	/**
	 * 服务内容
	 */
	public String content;
	/**
	 * 价格
	 */
	public Integer price;
	/**
	 * 服务购买数	
	 */
	public String buyCount;
	/**
	 * 服务满意度
	 */
	public String satisfaction;
}
