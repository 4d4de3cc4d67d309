/*
 * Plain pair of a type name and its count, with count starting at 0.
 */
package com.selderia.colortry.beans.v250Beans;

/**
 * @说明 类型及数量
 **/
public class TypeEntity {
      public int count;
      public String typeName;
}
