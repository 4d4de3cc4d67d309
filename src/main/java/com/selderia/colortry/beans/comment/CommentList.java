package com.selderia.colortry.beans.comment;

import java.io.Serializable;

/**
 * 评论列表 (comment/list 的 data)
 */
public class CommentList implements Serializable {
}
