/*
 * Serializable index entry with a name, a description, an int category and an unread count.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class UserIndex implements Serializable{
    public String name;//名称索引
    public String desc;//描述
    public int classify;//分类
    public int unreadCount;//未读数量
}
