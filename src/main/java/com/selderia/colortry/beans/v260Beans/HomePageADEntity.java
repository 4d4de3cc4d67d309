/*
 * Serializable ad slot with title, image, extra string map and an Integer type. The meanings of
 * type values 0 to 4 are listed beside the field.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.Map;

public class HomePageADEntity implements Serializable {
  public String title;
  public Integer type;
  //0 文章
  //1 单品
  //2 品牌系列
  //3 活动专题（后台有）
  //4 百达屋

  public Thumbnail image;

  /**
   * Key/value parameters used with type to locate the target.
   */
  public Map<String, String> extra;
}
